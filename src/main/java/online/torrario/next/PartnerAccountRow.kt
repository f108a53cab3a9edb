package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

// Partner "Partner account" row; counter tallies the rows shown so far. Tap opens the "p:account" overlay.
class PartnerAccountRow(private val counter: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        with(item) {
            // The row uses the count as it stands, then raises it by one for any row rendered
            // later.
            MenuRow(title = "Partner account", sub = "Details and commission rates", counter.element++) { state.overlay = "p:account" }
        }
    }
}
