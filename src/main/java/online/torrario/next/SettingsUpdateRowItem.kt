package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

/**
 * The counter is shared with sibling settings items, so composition order sets each row's index.
 */
class SettingsUpdateRowItem(private val state: AppState, private val index: Ref.IntRef) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Each row takes the next running index of the list.
        UpdateRow(state, index.element++)
    }
}
