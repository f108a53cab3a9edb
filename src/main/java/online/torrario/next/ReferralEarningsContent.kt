/*
 * Renders the earnings section inside a caller's column: a heading, one money row per numeric
 * field of the given JSON, a note and a pill that opens a fixed web page through openUrl.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/** The earnings per numeric entry and the open-on-website action, as content slots. */
internal class ReferralEarningsContent(
    private val json: JSONObject,
    private val ctx: Context,
) {
    fun openWebsite() = openUrl(ctx, "https://cardly.example/my-card/")

    @Composable
    fun ColumnScope.Content() {
        Text("YOUR EARNINGS", color = orange, fontSize = 11.sp,
            fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
        // Rows follow the JSONObject's own key order, and non-numeric values such as strings or
        // nested objects are skipped, so JSON without numbers shows only the heading, note and
        // pill.
        for (k in json.keys()) {
            val v = json.opt(k)
            if (v is Number) {
                Row { Text(nice(k), Modifier.weight(1f), color = cream)
                    // Each number is turned into a Double before fmtMoney, so integer and decimal
                    // entries are formatted the same way.
                    Text(fmtMoney(v.toDouble()), color = amber, fontWeight = FontWeight.Bold)
                }
            }
        }
        Text("Payouts and bank details for this are on the website for now.",
            color = muted, fontSize = 12.sp)
        PPill("Open on website", false, ::openWebsite)
    }
}
