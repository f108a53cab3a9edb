/*
 * Renders a non-clickable header row: an orange circle holding the first letter of st.name, beside
 * the full name and the email value read from st.user. Unlike the card rows, it has no pressable
 * modifier and no enter call.
 */
package online.torrario.next

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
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
internal fun LazyItemScope.DevicesSubItem(st: AppState) {
    Row(
        Modifier.fillMaxWidth().glass(RoundedCornerShape(24.dp)).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.size(50.dp).background(Orange, CircleShape), contentAlignment = Alignment.Center) {
            // take(1) on an empty name yields an empty string, so the circle stays blank instead
            // of throwing. "alex" shows "A".
            Text(st.name.take(1).uppercase(), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
        // No weight here, so a long name or email is measured in the width the circle leaves.
        Column(Modifier.padding(start = 12.dp)) {
            Text(st.name, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(st.user.s("email"), color = Muted, fontSize = 13.sp)
        }
    }
}
