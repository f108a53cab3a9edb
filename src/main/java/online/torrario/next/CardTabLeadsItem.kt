/*
 * Renders the tappable leads summary card, whose text and badge both come from the unread count. A
 * Row holds a text column and, only when unread is above zero, an orange circular badge showing
 * the count. Tapping anywhere on the card stores 1 in st.tab.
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
internal fun LazyItemScope.CardTabLeadsItem(st: AppState, unread: Int) {
    Row(
        Modifier.fillMaxWidth().enter(5).glass(RoundedCornerShape(24.dp))
            .pressable { st.tab = 1 }.padding(18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the column all width the badge leaves, which pushes the badge to the
        // right edge.
        Column(Modifier.weight(1f)) {
            Text("Leads", color = Muted, fontSize = 12.sp)
            // Headline by count: 1 gives "1 new enquiry", 3 gives "3 new enquiries", and zero or a
            // negative value gives "You're all caught up".
            Text(
                when { unread > 0 -> "$unread new ${if (unread == 1) "enquiry" else "enquiries"}"; else -> "You're all caught up" },
                color = Color.White, fontSize = 19.sp, fontWeight = FontWeight.Bold
            )
            Text("Open your lead inbox ›", color = Amber, fontSize = 12.sp, modifier = Modifier.padding(top = 3.dp))
        }
        // Unread badge
        if (unread > 0) {
            Box(
                Modifier.size(44.dp).background(Orange, CircleShape), contentAlignment = Alignment.Center
            ) { Text("$unread", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold) }
        }
    }
}
