package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

// Partner "Rewards & levels" row; index counts the rows shown so far. Tap opens the "p:rewards" overlay.
class PartnerRewardsRow(private val index: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        with(item) {
            // The row takes the count before the increment; whichever row renders next sees a
            // value one higher.
            MenuRow(title = "Rewards & levels", sub = "Milestones you can claim", index.element++) { state.overlay = "p:rewards" }
        }
    }
}
