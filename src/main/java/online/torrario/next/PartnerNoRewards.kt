/*
 * Lazy-list item passing a not-yet-open rewards title and message to EmptyState.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.PartnerNoRewards() {
    EmptyState("Rewards are not open yet", "The team will announce them here.")
}
