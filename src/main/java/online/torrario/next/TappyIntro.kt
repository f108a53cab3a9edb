/*
 * Intro card for a lazy list: Tappy's happy drawable at size 130 above a white greeting and a
 * muted hint, all centred horizontally.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.TappyIntro() {
    // glass with the 28dp rounded shape comes before padding, so what it draws spans the whole
    // card and the 20dp inset applies only to the contents.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .glass(RoundedCornerShape(28.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Tappy(R.drawable.tappy_happy, size = 130)
        Text(
            "Hi, I'm Tappy!",
            color = Color.White, fontWeight = FontWeight.ExtraBold, fontSize = 20.sp,
        )
        Text(
            "Pick a guide below, or ask the team.",
            color = muted, fontSize = 13.sp,
        )
    }
}
