/*
 * Lazy-list section title "SHARE YOUR LINK" in orange, extra-bold 11sp with 1.5sp letter spacing,
 * styled like the other section titles.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.ShareLinkHeader() {
    Text(
        "SHARE YOUR LINK",
        color = orange, fontSize = 11.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 1.5.sp,
    )
}
