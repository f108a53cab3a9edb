/*
 * Renders one commission-rate card in a lazy list. The rate's label and customer price sit in a
 * weighted left column, and its commission sits in a right-aligned column. Every value is read
 * from the JSONObject during composition, and index is passed on to enter.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import org.json.JSONObject

// One plan and its commission rate.
class RatesSubItem(private val index: Int, private val rate: JSONObject) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        with(item) {
            // Padding comes after glass in the chain, so the 18dp inset applies inside whatever
            // glass draws.
            Row(
                modifier = Modifier.fillMaxWidth().enter(index).glass(RoundedCornerShape(24.dp)).padding(18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets this column take all the width left over, which pushes the
                // commission column to the end.
                Column(modifier = Modifier.weight(1f)) {
                    // optString yields an empty string when "label" is absent, so the title shows
                    // blank.
                    Text(rate.optString("label"), color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    Text("Customer pays ${fmtMoney(rate.optDouble("price"))}", color = Muted, fontSize = 12.sp)
                }
                Column(horizontalAlignment = Alignment.End) {
                    // optInt passes 0 when "commission" is missing, and truncates fractions, for
                    // example 12.7 becomes 12.
                    AnimNumber(value = rate.optInt("commission"), prefix = "₹", size = 24, color = Orange)
                    Text("you earn", color = Muted, fontSize = 11.sp)
                }
            }
        }
    }
}
