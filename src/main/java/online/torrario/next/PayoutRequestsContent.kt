package online.torrario.next

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/** The partner reviews their OWN request history. Read-only. */
internal class PayoutRequestsContent(private val py: JSONObject?) {
    /**
     * Draws the heading, an empty-state line when the request list has no items, then one row per
     * request. py may be null, in which case null is passed to items.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text("YOUR PAYOUT REQUESTS", color = orange, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
        val list = items(py?.optJSONArray("list"))
        if (list.isEmpty()) Text("No payout requests yet.", color = muted, fontSize = 13.sp)
        list.forEach { r ->
            val st = r.optString("status")
            val modifier = Modifier
            val bold = FontWeight.Bold
            // Row: amount, date and notes on the left, status on the right
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Column(modifier.weight(1f)) {
            // A missing amount reaches money as NaN, because optDouble returns NaN for absent
            // keys.
            Text(money(r.optDouble("amount")), color = Color.White, fontWeight = bold)
            Text(r.optString("at"), color = muted, fontSize = 12.sp)
            // The Ref and reason lines are drawn only when non-blank.
            if (!r.optString("ref").isBlank()) Text("Ref ${r.optString("ref")}", color = muted, fontSize = 11.sp)
            if (!r.optString("why").isBlank()) Text(r.optString("why"), color = muted, fontSize = 11.sp)
            }
            // Only "paid" and "rejected" get their own label and colour; any other value,
            // including empty, shows as "Waiting".
            Text(
                when (st) { "paid" -> "Paid"; "rejected" -> "Sent back"; else -> "Waiting" },
                color = when (st) { "paid" -> online.torrario.next.mint; "rejected" -> online.torrario.next.Bad; else -> online.torrario.next.amber },
                fontSize = 12.sp, fontWeight = bold
            )
            }
        }
    }
}
