/*
 * Holds one lazy-list item showing the empty state used when there are no NFC card orders yet.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object OrdersEmptyItem {
  internal val content: @Composable LazyItemScope.() -> Unit = {
    EmptyState("No orders yet",
        "Your NFC card orders and their tracking will show here.")
  }
}
