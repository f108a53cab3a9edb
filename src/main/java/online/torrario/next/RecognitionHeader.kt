/*
 * Lazy-list section title "RECOGNITION WALL" in orange extra-bold 11sp, with 1.5sp letter spacing
 * like the rewards and share-link titles.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.RecognitionHeader() {
    Text(
        "RECOGNITION WALL",
        color = orange, fontSize = 11.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 1.5.sp,
    )
}
