/*
 * Renders the income menu row with a subtitle and passes the counter's current value before
 * bumping it; a click sets the overlay to "p:income".
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

internal class PartnerMoreTabIncome(private val counter: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuRow("Income & payouts", "Earnings, request a payout, team", counter.element++, 0, false, { state.overlay = "p:income" })
    }
}
