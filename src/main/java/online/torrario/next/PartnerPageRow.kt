package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

// Partner "My landing page" row; index counts the rows shown so far. Tap opens the "p:page" overlay.
class PartnerPageRow(private val index: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        with(item) {
            // Post-increment: this row gets the current count, e.g. 3, and leaves 4 for the next
            // row.
            MenuRow(title = "My landing page", sub = "Text, photo, colour, videos", index.element++) { state.overlay = "p:page" }
        }
    }
}
