/*
 * Holds two fixed composables: one shows Splash inside an animated visibility scope, and the other
 * renders nothing.
 */
package online.torrario.next

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object MainActivityContent {
  internal val splash: @Composable AnimatedVisibilityScope.() -> Unit = {
    Splash()
  }

  // Renders nothing.
  internal val nothing: @Composable () -> Unit = {
  }
}
