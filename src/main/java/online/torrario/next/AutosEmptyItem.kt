/*
 * Holds one lazy-list item showing the empty state for when no automations exist yet.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object AutosEmptyItem {
  internal val content: @Composable LazyItemScope.() -> Unit = {
    EmptyState("No automations yet",
        "Create one on the website and manage it here.")
  }
}
