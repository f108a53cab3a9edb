package online.torrario.next

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class PartnerMarketingQrContent(
    private val link: String,
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        Text(
            "YOUR QR POSTER", color = orange, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp,
        )

        Text(
            "Scan to get your Cardnest card", color = muted, fontSize = 12.sp,
        )

        // Both headings always render. When the link is blank, the method returns before
        // drawing the QR code.
        if (link.isBlank()) {
            return
        }

        // The QR code is clipped to a rounded shape and centered horizontally.
        with(column) {
        QrView(
            link,
            Modifier.size(180.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color.White)
                .align(Alignment.CenterHorizontally),
        )
        }
    }
}
