/*
 * Lazy-list section title "REWARDS YOU CAN UNLOCK", styled as orange extra-bold 11sp capitals with
 * 1.5sp letter spacing.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.RewardsHeader() {
    Text(
        "REWARDS YOU CAN UNLOCK",
        color = orange, fontSize = 11.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 1.5.sp,
    )
}
