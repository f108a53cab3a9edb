/*
 * Renders the page text card inside a Card as one list item, passing the four state holders
 * through unchanged.
 */
package online.torrario.next

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The LazyColumn item body for the "PAGE TEXT" card.
 */
internal class PartnerPageScreenTextItem(
    private val points: SnapshotStateList<String>,
    private val headline: MutableState<String>,
    private val role: MutableState<String>,
    private val intro: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
            Card {
                // points still needs at least three entries, because the inner card reads indexes
                // 0 to 2.
                PartnerPageScreenTextCard(points, headline, role, intro)()
            }
    }
}
