package online.torrario.next

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Keeps only the app state. It is written on click to switch overlays.
 */
internal class ReferralCardContent(
    private val s: AppState,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = "Refer & earn is for paying Cardvale customers.",
            color = Color.White,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = "Upgrade your plan to get your own link and earn when friends subscribe.",
            color = muted,
            fontSize = 13.sp,
        )
        // Opens the plans overlay
        PPill("See plans", true, onClick = { s.overlay = "sub:plan" })
    }
}
