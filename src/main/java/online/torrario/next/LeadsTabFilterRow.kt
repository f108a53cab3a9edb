/*
 * Lays out the filter chips in a horizontal lazy row spaced 8dp apart. Every chip reads and writes
 * the same filter state, so selecting one moves the selection away from the others on the next
 * recomposition.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

internal class LeadsTabFilterRow(private val filter: MutableState<Int>) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp), content = remember {
                { lazyRow: LazyListScope ->
                    lazyRowContent(lazyRow, filter)
                }
            })
    }

    companion object {
        fun lazyRowContent(lazyRow: LazyListScope, filter: MutableState<Int>) {
            // The count of 3 matches the three labels in LeadsTabFilterChip, so a larger count
            // would index past that list and throw.
            lazyRow.items(3) { index ->
                LeadsTabFilterChip(filter)(this, index)
            }
        }
    }
}
