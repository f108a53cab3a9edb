/*
 * Holds one lazy-list item that calls Kicker with the MY CARD label.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsPagesKt14 {
  internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    Kicker("MY CARD")
  }
}
