/*
 * Holds fixed row contents for the join screens, each a single Text: muted Close and Change plan
 * labels and an amber Apply label.
 */
package online.torrario.next

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsJoinKt {
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text("Close", color = muted)
  }

  internal val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text("Apply", color = amber)
  }

  internal val `lambda-3`: @Composable RowScope.() -> Unit = {
    Text("\u2190 Change plan", color = muted)
  }

  /**
   * Renders the same muted Close text as lambda-1, but as a separate instance.
   */
  internal val `lambda-4`: @Composable RowScope.() -> Unit = {
    Text("Close", color = muted)
  }
}
