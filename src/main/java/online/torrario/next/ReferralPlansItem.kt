package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Card lazy item whose content is built from the app state. */
internal class ReferralPlansItem(private val st: AppState) {
    /**
     * Draws the plans card; ReferralCardContent reads its data from the shared AppState.
     */
    @Composable
    fun LazyItemScope.Content() {
        Card(content = { ReferralCardContent(st)() })
    }
}
