package online.torrario.next

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The LazyColumn item body for the "PAGE TEXT" card.
 */
internal class PartnerPageScreenTextItem(
    private val pts: SnapshotStateList<String>,
    private val headlineDelegate: MutableState<String>,
    private val roleDelegate: MutableState<String>,
    private val introDelegate: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
            // Wraps the text fields in a Card. All state lives in the passed MutableStates and
            // list.
            Card {
                PartnerPageScreenTextCard(pts, headlineDelegate, roleDelegate, introDelegate)()
            }
    }
}
