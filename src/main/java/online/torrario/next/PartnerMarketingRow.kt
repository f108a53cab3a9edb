package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

// Partner "Marketing library" row; counter tallies the rows shown so far. Tap opens the "p:marketing" overlay.
class PartnerMarketingRow(private val counter: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        with(item) {
            // Passes the current count, then bumps the shared counter so the following row gets
            // the next value.
            MenuRow(title = "Marketing library", sub = "Posters, reels, messages to download", counter.element++) { state.overlay = "p:marketing" }
        }
    }
}
