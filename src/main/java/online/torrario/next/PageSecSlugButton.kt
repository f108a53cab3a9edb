/*
 * Edits a page address and saves it through `sendPageUpdate`, which is given `ok`, `msg` and the
 * success text. The typed text lives in `slug`, which the caller owns, so it is kept when this
 * class is rebuilt. Saving sends only the slug field and does not touch `card` directly.
 */
package online.torrario.next

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The current saved address is read from `card`, and `onCard` is handed on to receive the updated
 * card.
 */
internal class PageSecSlugButton(
    private val slug: MutableState<String>,
    private val card: JSONObject,
    private val scope: CoroutineScope,
    private val state: AppState,
    private val onCard: (JSONObject) -> Unit,
    private val ok: MutableState<String?>,
    private val msg: MutableState<String?>,
) : @Composable (BoxScope) -> Unit {
@Composable
override fun invoke(box: BoxScope) {
    // The filter runs on every keystroke, so "My Shop_2" becomes "myshop2"; `isLetterOrDigit` also
    // lets non-ASCII letters through.
    OutlinedTextField(
        slug.value,
        remember(slug) { { v: String ->
            // Slugs keep only lowercase letters, digits and dashes.
            slug.value = v.lowercase().filter { it.isLetterOrDigit() || it == '-' }
        } },
        Modifier.fillMaxWidth(),
        singleLine = true,
        label = { Text("Address") },
        shape = RoundedCornerShape(16.dp),
        colors = fieldColors(),
    )
    // The button stays disabled until the field is non-blank and differs from the saved address;
    // with card slug "shop", typing "shop" leaves it disabled.
    GradientButton(
        "Save address",
        Modifier.fillMaxWidth(),
        enabled = slug.value.isNotBlank() && slug.value != card.optString("slug"),
        onClick = remember(scope, state, onCard, slug) { { 
            sendPageUpdate(
                scope,
                state,
                onCard,
                ok,
                msg,
                JSONObject().put("slug", slug.value),
                "Address updated."
            )
        } },
    )
}
}
