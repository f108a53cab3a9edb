/*
 * Lazy-list item passing a no-sales title and a share-your-link hint to EmptyState.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.PartnerNoSales() {
    EmptyState("No sales yet", "Share your link. Every paid plan from it shows up here.")
}
