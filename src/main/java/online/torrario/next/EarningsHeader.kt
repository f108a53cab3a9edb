/*
 * Builds the lazy-list header for the earnings page: a small orange, letter-spaced kicker stacked
 * above a large white title. The column's modifier is enter(0).
 */
package online.torrario.next

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Partner earnings page header. */
internal val EarningsHeader: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.enter(0)
    ) {
        Text("PARTNER", color = orange, fontSize = 11.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 2.sp)
        // At 28 sp, the title is the largest text on the earnings page header.
        Text("Earnings", color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold)
    }
}
