/*
 * Holds fixed row contents for the join screens, each a single Text: muted Close and Change plan
 * labels and an amber Apply label.
 */
package online.torrario.next

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object JoinButtonTexts {
  internal val closeText: @Composable RowScope.() -> Unit = {
    Text("Close", color = muted)
  }

  internal val applyText: @Composable RowScope.() -> Unit = {
    Text("Apply", color = amber)
  }

  internal val changePlanText: @Composable RowScope.() -> Unit = {
    Text("\u2190 Change plan", color = muted)
  }

  /**
   * Renders the same muted Close text as closeText, but as a separate instance.
   */
  internal val doneCloseText: @Composable RowScope.() -> Unit = {
    Text("Close", color = muted)
  }
}
