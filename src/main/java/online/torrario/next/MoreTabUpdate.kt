/*
 * Passes UpdateRow the shared state and the next row position, and advances the counter.
 */
package online.torrario.next

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.internal.Ref

@Composable
fun LazyItemScope.MoreTabUpdate(state: AppState, counter: Ref.IntRef) {
    UpdateRow(state, counter.element++)
}
