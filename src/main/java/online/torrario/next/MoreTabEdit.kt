/*
 * Draws the More tab row for editing the card, and sets the overlay to "edit" when it is tapped.
 */
package online.torrario.next

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.internal.Ref

@Composable
fun LazyItemScope.MoreTabEdit(state: AppState, counter: Ref.IntRef) {
    // Takes this row's position, then advances the shared counter for the next row.
    val pos = counter.element++
    val onEditCard = remember(state) { { state.overlay = "edit" } }
    MenuRow("Edit my card", "Details, links and photo", pos, 0, false, onEditCard)
}
