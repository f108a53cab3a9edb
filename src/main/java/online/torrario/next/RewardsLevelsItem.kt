/*
 * Draws the LEVELS card with one row per tier in rewardsData. The partner's sales count from stats
 * is compared with each tier's sales threshold, and reached tiers get white text. Each row has an
 * emoji, the name with its threshold, and an optional perk.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

@Composable
internal fun LazyItemScope.rewardsLevelsItem(rewardsData: JSONObject) {
    // LEVELS
    Card {
        Text("LEVELS", color = orange, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
        // If stats or its sales field is missing, this is 0, so only tiers with a threshold of 0
        // or less count as reached.
        val sales = rewardsData.optJSONObject("stats")?.optInt("sales") ?: 0
        rewardsData.optJSONArray("tiers").items().forEach { tier ->
            // Tiers the partner has already reached get the highlight colour
            val hit = sales >= tier.optInt("sales")
            Row(Modifier.padding(vertical = 2.dp)) {
                val emoji = tier.optString("emoji")
                // A blank emoji is replaced by a bullet so the rows stay aligned.
                Text(emoji.ifBlank { "•" }, fontSize = 18.sp)
                Column(Modifier.padding(start = 10.dp)) {
                    // With 12 sales, a tier at 10 shows white and a tier at 20 stays muted.
                    Text(tier.optString("name") + "  ·  " + tier.optInt("sales") + " sales",
                        color = if (hit) Color.White else muted, fontWeight = FontWeight.Bold)
                    val perk = tier.optString("perk")
                    // The perk line is left out when the perk is blank or missing.
                    if (perk.isNotBlank()) Text(tier.optString("perk"), color = muted, fontSize = 12.sp)
                }
            }
        }
    }
}
