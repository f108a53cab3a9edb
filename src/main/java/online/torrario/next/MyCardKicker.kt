/*
 * Holds one lazy-list item that calls Kicker with the MY CARD label.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object MyCardKicker {
  internal val content: @Composable LazyItemScope.() -> Unit = {
    Kicker("MY CARD")
  }
}
