/*
 * Draws one of three filter chips, All, New or Read, chosen by index. The chip is marked selected
 * when the shared filter state equals its index, and tapping it writes that index into the state.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class LeadsTabFilterChip(private val filter: MutableState<Int>) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        Chip(
            listOf("All", "New", "Read")[index],
            filter.value == index,
            remember(index) {
                { selectTab(index, filter) }
            })
    }

    companion object {
        fun selectTab(index: Int, filter: MutableState<Int>) {
            filter.value = index
        }
    }
}
