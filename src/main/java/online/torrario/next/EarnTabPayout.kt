/*
 * Renders the top payout card: a spaced amber label, the payable amount animated with a rupee
 * prefix at size 38, a line with the total earned, and a coin graphic on the right. It receives
 * only the overview JSON and handles no clicks.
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
import org.json.JSONObject

internal class EarnTabPayout(
    private val overview: JSONObject,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .enter(1)
                .glass(RoundedCornerShape(30.dp), glow = 1.3f)
                .shine()
                .padding(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this column all the row width that Coin3D does not take, which
            // keeps the coin at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "READY TO PAY OUT",
                    color = Amber,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = 2.sp,
                )
                // Both amounts are read from the "stats" path of overview, the same source the stats
                // tiles use for sales, held and paid.
                AnimNumber(
                    value = pnum(overview, "stats", "payable"),
                    prefix = "₹",
                    size = 38,
                )
                Text(
                    text = "Total earned " + fmtMoney(pnum(overview, "stats", "earned").toDouble()),
                    color = Muted,
                    fontSize = 13.sp,
                )
            }
            Coin3D()
        }
    }
}
