/*
 * Shows a card saying that offers on the user's own card are edited in the card editor, with a
 * pill that leads there.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// ── Offers tab ──────────────────────────────────────────────────────────
internal class OffersScreenEditCard(private val state: AppState) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Card { Text("Offers on your own card (banner, pop-up, coupon) are edited in Edit card → Offers, with live preview.", color = muted, fontSize = 13.sp)
        // The pill only writes "edit" to the shared overlay field on AppState.
        PPill("Edit card offers", true) { state.overlay = "edit" } }
    }
}
