/*
 * Holds one lazy-list item shown when partner rates can't be displayed, pointing the user to the
 * website instead.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object RatesUnavailableItem {
  internal val content: @Composable LazyItemScope.() -> Unit = {
    EmptyState("Rates unavailable",
        "Open the partner page on the website to see your rates.")
  }
}
