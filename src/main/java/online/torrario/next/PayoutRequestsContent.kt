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
internal class PayoutRequestsContent(private val payouts: JSONObject?) {
    /**
     * Draws the heading, an empty-state line when the request list has no items, then one row per
     * request. payouts may be null, in which case null is passed to items.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text("YOUR PAYOUT REQUESTS", color = orange, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
        val list = items(payouts?.optJSONArray("list"))
        if (list.isEmpty()) Text("No payout requests yet.", color = muted, fontSize = 13.sp)
        list.forEach { request ->
            val status = request.optString("status")
            val modifier = Modifier
            val bold = FontWeight.Bold
            // Row: amount, date and notes on the left, status on the right
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Column(modifier.weight(1f)) {
            // A missing amount reaches money as NaN, because optDouble returns NaN for absent
            // keys.
            Text(money(request.optDouble("amount")), color = Color.White, fontWeight = bold)
            Text(request.optString("at"), color = muted, fontSize = 12.sp)
            // The Ref and reason lines are drawn only when non-blank.
            if (!request.optString("ref").isBlank()) Text("Ref ${request.optString("ref")}", color = muted, fontSize = 11.sp)
            if (!request.optString("why").isBlank()) Text(request.optString("why"), color = muted, fontSize = 11.sp)
            }
            // Only "paid" and "rejected" get their own label and colour; any other value,
            // including empty, shows as "Waiting".
            Text(
                when (status) { "paid" -> "Paid"; "rejected" -> "Sent back"; else -> "Waiting" },
                color = when (status) { "paid" -> mint; "rejected" -> Bad; else -> amber },
                fontSize = 12.sp, fontWeight = bold
            )
            }
        }
    }
}
