package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * Content for the save area. It holds every field state so the click handler can hand them all to
 * the save coroutine.
 */
internal class PartnerPageSaveArea(
    private val state: AppState,
    private val scope: CoroutineScope,
    private val msgState: MutableState<String?>,
    private val okState: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>,
    private val points: SnapshotStateList<String>,
    private val headlineState: MutableState<String>,
    private val introState: MutableState<String>,
    private val roleState: MutableState<String>,
    private val accentState: MutableState<String>,
    private val aboutState: MutableState<String>,
    private val howtoState: MutableState<String>,
    private val setupState: MutableState<String>,
    private val waState: MutableState<Boolean>,
    private val callState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val modifierCompanion = Modifier
        // Layout node holding the status text and the save button
        Column(modifierCompanion, Arrangement.spacedBy(8.dp), Alignment.Start) {
        val msg = msgState.value
        // The status line is drawn only when a message exists.
        if (msg != null) {
            // Mint after a successful result, Bad otherwise.
            Text(msg, color = if (okState.value) Mint else Bad, fontSize = 13.sp)
        }
        val text = if (busyState.value) "Saving\u2026" else "Save my page"
        val modifier = modifierCompanion.fillMaxWidth(1.0F)
        // Disabled while a save runs, and always in demo mode.
        val enabled = !busyState.value && !state.demo
        // Click handler is remembered until the scope or the state changes
        val onClick = remember<() -> Unit>(scope, state) {
            // Launches the save in scope with all field states, so it can read the inputs and
            // report busy, message and result.
            {
                launchPageSave(
                    scope, points, state, busyState, msgState, headlineState, introState, roleState, accentState,
                    aboutState, howtoState, setupState, waState, callState, okState
                )
            }
        }
        GradientButton(text, modifier, enabled, onClick = onClick)
        }
    }
}
