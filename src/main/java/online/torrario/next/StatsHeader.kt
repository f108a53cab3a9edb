/*
 * Holds the header item for the stats page: an orange, widely spaced INSIGHTS label above a large
 * white Stats title, stacked in a column.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object StatsHeader {
  internal val content: @Composable LazyItemScope.() -> Unit = {
    Row(Modifier.enter(0)) {
      // Weight 1f lets the column take all the width the row has left, which here is the whole row
      // because the column is its only child.
      Column(Modifier.weight(1f)) {
        Text("INSIGHTS", color = orange, fontSize = 11.sp, fontWeight = FontWeight.Bold,
            letterSpacing = 2.sp)
        Text("Stats", color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
      }
    }
  }
}
