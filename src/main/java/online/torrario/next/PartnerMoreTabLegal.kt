/*
 * Renders the legal menu row, passing the shared counter's value and then incrementing it; a click
 * sets the overlay key to "legal".
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

internal class PartnerMoreTabLegal(private val counter: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuRow("Terms, Privacy & Refund", "", counter.element++, 0, false, { state.overlay = "legal" })
    }
}
