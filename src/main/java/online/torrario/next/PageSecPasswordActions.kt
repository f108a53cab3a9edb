package online.torrario.next

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

private fun onPasswordChanged(pw: MutableState<String>, s: String) { pw.value = s }

fun sendPassword(
    pw: MutableState<String>,
    scope: CoroutineScope,
    st: AppState,
    onCard: (JSONObject) -> Unit,
    ok: MutableState<String?>,
    msg: MutableState<String?>,
) {
    sendPageUpdate(
        scope, st, onCard, ok, msg,
        JSONObject().put("password", pw.value), "Password set.",
    )
    // The request body already holds the typed value, so clearing the field here does not change
    // what is sent.
    pw.value = ""
}

fun removePassword(
    scope: CoroutineScope,
    st: AppState,
    onCard: (JSONObject) -> Unit,
    ok: MutableState<String?>,
    msg: MutableState<String?>,
) {
    // Removal sends the same "password" field as setting one, with an empty value instead.
    sendPageUpdate(
        scope, st, onCard, ok, msg,
        JSONObject().put("password", ""), "Password removed.",
    )
}

/**
 * Acts as the BoxScope content lambda; Compose passes the receiver in as the invoke parameter.
 */
internal class PageSecContent(
    private val scope: CoroutineScope,
    private val st: AppState,
    private val onCard: (JSONObject) -> Unit,
    private val card: JSONObject,
    private val pw: MutableState<String>,
    private val ok: MutableState<String?>,
    private val msg: MutableState<String?>,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(box: BoxScope) {
        TextField(
            value = pw.value,
            onValueChange = remember { { s: String -> onPasswordChanged(pw, s) } },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("New password") },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
            colors = fieldColors(),
        )
        // Passwords shorter than four characters cannot be submitted
        GradientButton(
            "Set password",
            Modifier.fillMaxWidth(),
            pw.value.length >= 4,
            onClick = remember(scope, st, onCard) { { sendPassword(pw, scope, st, onCard, ok, msg) } },
        )
        // Removal is offered only when the card reports an existing password.
        if (card.optBoolean("has_password")) {
            Pill("Remove password", false, remember(scope, st, onCard) { { removePassword(scope, st, onCard, ok, msg) } })
        }
    }
}
