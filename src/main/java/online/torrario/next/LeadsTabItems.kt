/*
 * Builds the per-index content for a lazy list of leads: it picks the lead at that index and lays
 * out a header row, an optional message and a horizontal row of action chips. Which chips appear
 * depends on which fields are non-blank, on the isUnread callback and on state.demo. The caller
 * supplies the context used by the link chips and the coroutine scope used by the Mark read and
 * Delete chips for their server calls.
 */
package online.torrario.next

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.util.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Content of one lead card in the leads list: avatar, name, date, message and action chips. */
fun leadsTabItems(
    list: List<JSONObject>,
    context: Context,
    state: AppState,
    scope: CoroutineScope,
    isUnread: (JSONObject) -> Boolean
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val lead = list[index]
    val unread = isUnread(lead)
    Column(
        Modifier.fillMaxWidth().enter(index).glass(RoundedCornerShape(24.dp)).padding(16.dp)
    ) {
        // Header row with avatar, name and date column, and unread dot, all centred vertically.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier.size(42.dp).background(orange, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Upper-cases with Locale.ROOT so the initial does not change with device
                // language; an empty name gives an empty initial, shown as ?.
                val initial = s(lead, "name").take(1).uppercase(Locale.ROOT)
                Text(
                    if (initial.isBlank()) "?" else initial,
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) lets the name column take the leftover width, pushing the unread dot to
            // the right edge.
            Column(Modifier.weight(1f)) {
                val name = s(lead, "name")
                Text(
                    if (name.isBlank()) "Visitor" else name,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // Only the first 16 characters of created_at are shown; shorter values appear
                // whole.
                Text(
                    s(lead, "created_at").take(16),
                    color = muted,
                    fontSize = 11.sp
                )
            }
            // The dot appears only while isUnread returns true for this lead.
            if (unread) {
                Box(Modifier.size(10.dp).background(orange, CircleShape))
            }
        }
        // Blank messages are skipped so no empty padded text is laid out.
        if (!s(lead, "message").isBlank()) {
            Text(
                s(lead, "message"),
                Modifier.padding(top = 10.dp),
                color = cream,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
        // Chips sit in a horizontally scrolling row, so any number of them fits the card width.
        LazyRow(
            Modifier.padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Call and WhatsApp both need a non-blank phone; Call passes the raw phone to tel:,
            // while openWhatsApp keeps only its digits.
            if (!s(lead, "phone").isBlank()) {
                item {
                    Chip("Call", false, { openUrl(context, "tel:" + s(lead, "phone")) })
                }
            }
            if (!s(lead, "phone").isBlank()) {
                item { WhatsAppChip(context, lead) }
            }
            if (!s(lead, "email").isBlank()) {
                item { EmailChip(context, lead) }
            }
            // Mark read needs both an unread lead and a non-demo state.
            if (unread && !state.demo) {
                item { MarkReadChip(scope, state, lead) }
            }
            // Delete appears for every lead, read or not, except in demo mode, which hides both
            // server-changing chips.
            if (!state.demo) {
                item { DeleteChip(scope, lead, state) }
            }
        }
    }
}
