/*
 * Renders the new-invite form card: a heading, two length-capped text fields bound to shared
 * state, an optional status message and a button. The button launches a ReferralInviteAction in
 * the given coroutine scope. It hands that action the same name, contact, ok, msg and rev states
 * the card reads, so the form shows whatever the action writes back.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// ── Create form card ──────────────────────────────────────────
internal class ReferralCreateItem(
    private val st: AppState,
    private val scope: CoroutineScope,
    private val ctx: Context,
    private val link: String,
    private val name: MutableState<String>,
    private val contact: MutableState<String>,
    private val msg: MutableState<String?>,
    private val ok: MutableState<Boolean>,
    private val rev: MutableIntState,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Card(content = ReferralCreateCard())
    }

    /**
     * Returns the card body as a lambda rather than drawing it. The state reads inside run when
     * Card invokes it, so edits to name, contact, msg or ok redraw the body.
     */
    private fun ReferralCreateCard(): @Composable ColumnScope.() -> Unit = {
        Text(
            text = "NEW INVITE",
            color = Orange,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.5.sp,
        )
        // Input is capped: 60 chars for the name, 100 for the contact.
        Field(
            name.value,
            { name.value = it.take(60) },
            "Friend's name",
        )
        Field(
            contact.value,
            { contact.value = it.take(100) },
            "Mobile or email (optional)",
            KeyboardType.Email,
        )
        msg.value?.let {
            // Nothing shows while msg is null. The colour follows ok: Mint after success, Bad
            // otherwise.
            Text(
                text = it,
                color = if (ok.value) Mint else Bad,
                fontSize = 13.sp,
            )
        }
        GradientButton(
            "Create invite & share",
            Modifier.fillMaxWidth(),
            !st.demo
        ) {
            // The action runs as a coroutine rather than inside the click handler, and each tap
            // starts a new one. In demo mode the button gets false as its third argument.
            scope.launch(
                block = { ReferralInviteAction(
                    st,
                    ctx,
                    link,
                    name,
                    contact,
                    ok,
                    msg,
                    rev
                ).run() }
            )
        }
    }
}
