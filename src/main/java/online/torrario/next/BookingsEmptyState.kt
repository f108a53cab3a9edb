/*
 * Shows the appointments list's empty message, with a headline picked from the filter state and a
 * fixed hint below it.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class BookingsEmptyState(private val filter: MutableState<String>) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
            // Reading the state here recomposes on a filter change; any value other than the two
            // named ones gets the default headline.
            val s = filter.value
            EmptyState(
                when (s) {
                    "pending" -> "Nothing waiting for you"
                    "past" -> "No past appointments"
                    else -> "No appointments yet"
                },
                "Switch on appointments in Edit card → Appointments, then add one yourself with the button below.",
            )
        }
    }
