/*
 * Holds one lazy-list item showing the empty state saying team cards are not available yet.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object TeamEmptyItem {
  internal val content: @Composable LazyItemScope.() -> Unit = {
    EmptyState("Team cards are not open yet",
        "They will appear here soon.")
  }
}
