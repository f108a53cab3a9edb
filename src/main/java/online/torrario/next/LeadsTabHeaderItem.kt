/*
 * Draws the header of the leads list. An orange INBOX eyebrow and a large Leads title sit on the
 * left. On the right are the total number of leads in the app state and the unread count beneath
 * it.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class LeadsTabHeaderItem(private val state: AppState, private val unread: Int) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Row(
            Modifier.fillMaxWidth().enter(0),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f)) {
                Text(
                    "INBOX",
                    color = Orange,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = 2.sp
                )
                Text(
                    "Leads",
                    color = Color.White,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                // The total comes from state.leads while unread is passed in separately, so the
                // two figures agree only if the caller counts unread from that same list.
                AnimNumber(state.leads.size, color = Amber, size = 28)
                // The number is shown as given, so 3 reads "3 new" and zero still reads "0 new".
                Text("$unread new", color = Muted, fontSize = 12.sp)
            }
        }
    }
}
