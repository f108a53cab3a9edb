/*
 * Holds one lazy-list item showing an empty state saying automations are currently switched off.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object AutosOffItem {
  internal val content: @Composable LazyItemScope.() -> Unit = {
    EmptyState("Automations are switched off", "Please try again later.")
  }
}
