/*
 * Adds a settings row that opens the legal overlay by setting state.overlay to "legal". The row
 * takes the next value of the shared running index.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.jvm.internal.Ref

class SettingsLegalItem(private val index: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The post-increment gives this row the current count and moves the shared counter on,
        // e.g. 3 here leaves 4 for the next row.
        val i = index.element++
        val openLegal: () -> Unit = remember(state) {
            { openLegalOverlay(state) }
        }
        // The remembered lambda is reused across recompositions until state changes.
        MenuRow(title = "Terms, Privacy & Refund", sub = "", index = i, onClick = openLegal)
    }

    companion object {
        fun openLegalOverlay(state: AppState) {
            state.overlay = "legal"
        }
    }
}
