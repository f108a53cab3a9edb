package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

// Partner "My sales" row; index counts the rows shown so far. Tap opens the "p:sales" overlay.
class PartnerSalesRow(private val index: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        with(item) {
            // Post-increment: this row takes the current count, and the next row receives one
            // more.
            MenuRow(title = "My sales", sub = "Every sale from your link", index.element++) { state.overlay = "p:sales" }
        }
    }
}
