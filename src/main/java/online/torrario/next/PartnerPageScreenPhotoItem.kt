/*
 * Renders the profile photo card inside a Card as one list item, passing all five inputs through
 * unchanged.
 */
package online.torrario.next

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The LazyColumn item body for the "PROFILE PHOTO" card.
 */
internal class PartnerPageScreenPhotoItem(
    private val overview: JSONObject?,
    private val st: AppState,
    private val pick: ActivityResultLauncher<String>,
    private val scope: CoroutineScope,
    private val upBusy: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
            Card {
                // A new card object is built and invoked on each recomposition. It keeps nothing
                // between calls, because overview and upBusy stay with the caller.
                PartnerPageScreenPhotoCard(overview, st, pick, scope, upBusy)()
            }
    }
}
