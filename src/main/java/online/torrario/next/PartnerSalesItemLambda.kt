/*
 * Renders one partner sale as a card row in a lazy list: the caller passes an index, and the sale
 * at that position in the held list supplies the plan with an NFC suffix, date, commission and
 * state. Plan and state are shown with their first letter capitalised.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

internal class PartnerSalesItemLambda(private val sales: List<JSONObject>) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie inside sales, or this lookup throws; nothing here clamps it.
        val sale = sales[index]
        Row(
            Modifier.fillMaxWidth().enter(index).glass(RoundedCornerShape(20.dp)).padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives this column all leftover width, so the amount column stays at the
            // end.
            Column(Modifier.weight(1f)) {
                // A missing plan key reads as an empty string, which replaceFirstChar leaves
                // empty.
                val plan = sale.optString("plan").replaceFirstChar { it.uppercase() }
                // A missing nfc key reads as false, so plan "pro" with nfc true shows "Pro + NFC".
                Text(plan + if (sale.optBoolean("nfc")) " + NFC" else "",
                    color = Color.White, fontWeight = FontWeight.SemiBold)
                Text(sale.optString("date"), color = Muted, fontSize = 12.sp)
            }
            Column(horizontalAlignment = Alignment.End) {
                // A missing commission key reads as NaN from optDouble and goes to money
                // unchanged.
                Text(money(sale.optDouble("commission")), color = Amber, fontWeight = FontWeight.SemiBold)
                Text(sale.optString("state").replaceFirstChar { it.uppercase() },
                    color = Muted, fontSize = 11.sp)
            }
        }
    }

}
