/*
 * Renders a tappable tip card with an image on the left and a fixed heading and message on the
 * right. Tapping the card stores "sub:tappy" in st.overlay.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun LazyItemScope.CardTabTappyItem(st: AppState) {
    Row(
        Modifier.fillMaxWidth().enter(6).glass(RoundedCornerShape(24.dp))
            .pressable { st.overlay = "sub:tappy" }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Tappy(R.drawable.tappy_wink, size = 70)
        // The column has no weight, so it is measured in the width the image leaves and the
        // message wraps there. lineHeight 18.sp keeps the wrapped lines evenly spaced.
        Column(Modifier.padding(start = 12.dp)) {
            Text("Tappy's tip", color = Orange, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
            Text("Add your WhatsApp number so visitors can message you in one tap.", color = Cream, fontSize = 13.sp, lineHeight = 18.sp)
        }
    }
}
