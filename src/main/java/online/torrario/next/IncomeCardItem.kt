/*
 * Renders the income summary card from three parsed JSON objects: the profile's name, the level's
 * name and progress, and the income figures. Missing profile or level data falls back to empty
 * text or zero rather than failing, so the card still draws while data is partial.
 */
package online.torrario.next

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

@Composable
internal fun IncomeCardItem(profile: JSONObject?, level: JSONObject?, income: JSONObject) {
    Card(Modifier.glass(RoundedCornerShape(28.dp), strength = 1.3f)) {
        Text(profile?.optString("name") ?: "", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(
            "Level · ${level?.optString("name") ?: ""}  ·  ${income.optInt("sales_all")} sales so far",
            color = Amber, fontSize = 13.sp,
        )
        // Progress comes from the level's pct; a null level or a missing key gives 0.
        Bar(level?.optInt("pct") ?: 0)
        val next = level?.optString("next")
        // A null or blank next means there is no higher level; otherwise, for example, to_next 3
        // and next "Gold" reads "3 more sale(s) to reach Gold".
        Text(
            if (next.isNullOrBlank()) "Top level reached" else "${level?.optInt("to_next")} more sale(s) to reach ${level?.optString("next")}",
            color = Muted, fontSize = 12.sp,
        )
        Text(
            "REST AMOUNT YOU CAN REQUEST",
            modifier = Modifier.padding(top = 6.dp),
            color = Amber, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp,
        )
        // optDouble gives NaN for a missing key, and Kotlin's NaN.toInt() is 0, so the figure
        // shows ₹0; fractions are truncated, so 1250.9 shows as 1250.
        AnimNumber(income.optDouble("available").toInt(), prefix = "₹", size = 36)
    }
}
