/*
 * Holds one lazy-list item showing the leads page empty state, which prompts the user to share
 * their card.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object LeadsEmptyItem {
  internal val content: @Composable LazyItemScope.() -> Unit = {
    EmptyState("No leads here yet", "Share your card \u2014 enquiries from visitors show up here instantly.")
  }
}
