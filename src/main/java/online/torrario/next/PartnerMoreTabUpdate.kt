/*
 * Hands the shared state and the counter's current value to UpdateRow, then increments the counter
 * for the next item.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

internal class PartnerMoreTabUpdate(private val state: AppState, private val counter: Ref.IntRef) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        UpdateRow(state, counter.element++)
    }
}
