/*
 * Renders one sale from a list of JSON objects as a row in a lazy list. The left column shows the
 * plan name with its first letter upper-cased, plus an NFC suffix when that flag is set, with the
 * date beneath it. The right column shows the commission formatted by fmtMoney and the sale's
 * state, capitalised the same way.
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

internal class EarnTabSalesItem(private val sales: List<JSONObject>) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // The index must fall within sales or this throws IndexOutOfBoundsException, so the list's
        // item count has to match sales.size.
        val sale = sales[index]
        Row(
            Modifier.fillMaxWidth().enter(index)
                .glass(RoundedCornerShape(20.dp))
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f)) {
                val planName = sale.optString("plan")
                // A missing plan key makes optString return an empty string, which skips
                // capitalising, while "basic" becomes "Basic" with the rest unchanged.
                val plan =
                    if (planName.length > 0) "${planName[0].toString().uppercase()}${
                        planName.substring(1)
                    }" else planName
                Text(
                    text = plan + if (sale.optBoolean("nfc")) " + NFC" else "",
                    color = Color.White,
                    fontWeight = FontWeight.ExtraBold
                )
                Text(sale.optString("date"), color = Muted, fontSize = 12.sp)
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    fmtMoney(sale.optDouble("commission")),
                    color = Amber,
                    fontWeight = FontWeight.ExtraBold
                )
                val state = sale.optString("state")
                Text(
                    if (state.length > 0) "${state[0].toString().uppercase()}${
                        state.substring(
                            1
                        )
                    }" else state, color = Muted, fontSize = 11.sp
                )
            }
        }
    }
}
