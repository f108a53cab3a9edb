package online.torrario.next

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The LazyColumn item body for the "COLOUR" card.
 */
internal class PartnerPageScreenColourItem(
    private val accents: List<Pair<String, String>>,
    private val accent: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
            // Card wrapper only. The swatches keep no state beyond accent.
            Card {
                PartnerPageScreenColourCard(accents, accent)()
            }
    }
}
