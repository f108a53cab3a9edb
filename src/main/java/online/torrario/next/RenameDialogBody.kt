/*
 * Shows a dialog for renaming the user's card and runs the save. RenameDialog remembers the typed
 * name, the error text and a busy flag, and hands them to RenameDialogBody, which redraws the form
 * from those states. Typing goes through onNameChanged and Save through onSaveClicked. Both the
 * Cancel link and a dialog dismissal go through onDismissRequested, which does nothing while busy.
 * onSaveClicked sets busy, clears the error and runs submitRename in the given scope. It then
 * updates the local card and closes, or leaves an error text, and clears busy either way.
 */
package online.torrario.next

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The rename dialog: the body below in a Dialog that a running save keeps open. */
@Composable
fun RenameDialog(state: AppState, current: String, onClose: () -> Unit) {
    // The scope outlives single clicks, so a save started here keeps running across recompositions
    // of the dialog.
    val scope = rememberCoroutineScope()
    // The field starts with the current name, so Save is disabled until the text is changed.
    val name = remember { mutableStateOf(current) }
    val err = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    // Outside taps and back presses use the same busy guard as the Cancel link.
    Dialog(onDismissRequest = { RenameDialogBody.onDismissRequested(busy, onClose) }) {
        // A new body is built on each recomposition; it holds no state of its own, only the
        // remembered holders passed in.
        RenameDialogBody(current, state, scope, onClose, name, err, busy)()
    }
}

/**
 * Renders the rename form from the three passed MutableStates, so writing any of them from the
 * companion functions redraws it.
 */
class RenameDialogBody(
    private val current: String,
    private val state: AppState,
    private val scope: CoroutineScope,
    private val onClose: () -> Unit,
    private val nameState: MutableState<String>,
    private val errState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Reading each value here subscribes this composable to it, so a change to the name, error
        // or busy flag recomposes the form.
        val name = this.nameState.value
        val err = this.errState.value
        val busy = this.busyState.value
        // Saving needs a non-blank name that differs from the current one.
        val enabled = !busy && name.trim().isNotEmpty() && name.trim() != this.current
        Column(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(26.dp))
                .background(Color(0xFF0B0D1C))
                .glass(RoundedCornerShape(26.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = "RENAME CARD",
                color = orange,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 2.sp,
            )
            Text(
                text = "Name shown on your card",
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            // Each keystroke passes through onNameChanged, which caps the stored text.
            Field(name, { text -> onNameChanged(nameState, text) }, "Name")
            // Nothing is shown while errState is null; each save attempt resets it to null when it
            // starts.
            err?.let { errText ->
                Text(text = errText, color = Color(0xFFFF6B6B), fontSize = 13.sp)
            }
            // The label follows busy, and enabled stays false for the whole save, so a second tap
            // cannot start a parallel save.
            GradientButton(
                text = if (busy) "Saving…" else "Save name",
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                onClick = { onSaveClicked(state, scope, errState, onClose, busyState, nameState) },
            )
            Text(
                text = "Cancel",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .pressable { onDismissRequested(busyState, onClose) }
                    .padding(8.dp),
                color = muted,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    companion object {
        fun onNameChanged(nameState: MutableState<String>, text: String) {
            // take keeps at most the first 60 characters, so a pasted 75-character name is cut to
            // 60.
            nameState.value = text.take(60)
        }

        // The dialog cannot be dismissed while a save is running.
        fun onDismissRequested(busyState: MutableState<Boolean>, onClose: () -> Unit) {
            if (!busyState.value) onClose()
        }

        /**
         * Takes every state explicitly, so it works without a RenameDialogBody instance.
         */
        fun onSaveClicked(
            state: AppState,
            scope: CoroutineScope,
            errState: MutableState<String?>,
            onClose: () -> Unit,
            busyState: MutableState<Boolean>,
            nameState: MutableState<String>,
        ) {
            // Demo mode never calls submitRename and only shows the sign-in message.
            if (state.demo) {
                errState.value = "Sign in to rename your own card."
                return
            }
            scope.launch {
                // Busy is set inside the coroutine, before any suspending work.
                busyState.value = true
                errState.value = null
                // submitRename saves, refreshes and closes; a refused save leaves the service's
                // error in errState, and any exception ends in the generic error text, not a crash.
                runCatching { submitRename(state, onClose, busyState, errState, nameState); check(errState.value == null) }
                    .onSuccess {
                        // The local card takes the same trimmed name only after success; if card
                        // is null it stays null.
                        state.card = state.card?.put("name", nameState.value.trim())
                        onClose()
                    }
                    .onFailure { errState.value = errState.value ?: "Could not rename right now." }
                // Runs after both branches, so the form unlocks again after a failed save.
                busyState.value = false
            }
        }
    }
}
