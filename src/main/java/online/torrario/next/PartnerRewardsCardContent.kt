/*
 * Draws the partner rewards summary inside a column. A row shows the level emoji, the level name
 * and perk, and the paid sales count. Below it come a progress bar toward the next level, a hint
 * line and an optional intro. Values come from a level JSON object, which may be null, and a
 * rewards object holding stats and intro. Missing keys fall back to empty text or zero.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

internal class PartnerRewardsCardContent(
    private val level: JSONObject?,
    private val color: Color,
    private val rewardsData: JSONObject,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val modifierCompanion = Modifier
        // Row: emoji, level details, sales count
        Row(modifierCompanion, Arrangement.Start, Alignment.CenterVertically) {
        // A blank or absent emoji shows a star instead.
        val emoji = level?.optString("emoji") ?: ""
        Text(if (emoji.isBlank()) "\u2605" else emoji, fontSize = 34.sp)

        // Level details
        val infoModifier = Modifier.weight(1f).padding(start = 12f.dp)
        val columnArrangement = Arrangement.Top
        Column(infoModifier, columnArrangement, Alignment.Start) {
        Text("YOUR LEVEL", color = Muted, fontSize = 11.sp, letterSpacing = 1.5.sp)
        val fontWeight = FontWeight.Bold
        Text(level?.optString("name") ?: "", color = color, fontSize = 22.sp, fontWeight = fontWeight)
        Text(level?.optString("perk") ?: "", color = Muted, fontSize = 12.sp)
        }

        // Sales count
        Column(modifierCompanion, columnArrangement, Alignment.End) {
        // Sales come from stats.sales, and a missing stats object shows 0.
        Text((rewardsData.optJSONObject("stats")?.optInt("sales") ?: 0).toString(), color = Color.White, fontSize = 22.sp,
            fontWeight = FontWeight.Bold)
        Text("paid sales", color = Muted, fontSize = 11.sp)
        }
        }

        // The pct field feeds Bar, and it is 0 when level is null.
        Bar(level?.optInt("pct") ?: 0, color)
        val next = level?.optString("next")
        // A non-blank next name shows to_next, so to_next 3 with next Gold gives "3 more sale(s)
        // to reach Gold". Otherwise the top-level thanks appears.
        Text(if (next != null && !next.isBlank()) "${level?.optInt("to_next")} more sale(s) to reach ${level?.optString("next")}" else "You are at the top level. Thank you!", color = Muted, fontSize = 12.sp)
        // The intro line appears only when rewardsData has non-blank intro text.
        if (!rewardsData.optString("intro").isBlank()) {
            Text(rewardsData.optString("intro"), color = Muted, fontSize = 12.sp)
        }
    }
}
