/*
 * Holds one lazy-list empty state that tells the user charts appear once visits come in, shown
 * with the tappy_wow drawable.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object StatsEmptyItem {
  internal val content: @Composable LazyItemScope.() -> Unit = {
    EmptyState("Charts appear with your first visits",
        "Share your card and watch the numbers move.", R.drawable.tappy_wow)
  }
}
