package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

// Partner "Bank & KYC" row; counter tallies the rows shown so far. Tap opens the "p:bank" overlay.
class PartnerBankRow(private val counter: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        with(item) {
            // Reads the shared count for this row, then advances it by one for the row after.
            MenuRow(title = "Bank & KYC", sub = "UPI, bank details, documents", counter.element++) { state.overlay = "p:bank" }
        }
    }
}
