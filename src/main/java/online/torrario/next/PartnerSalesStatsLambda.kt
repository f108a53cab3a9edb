package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject

internal class PartnerSalesStatsLambda(
    private val s: JSONObject?,
    private val ov: JSONObject?,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Both stats take weight 1f, so the row splits its width evenly between them.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // The 0.0 fallback covers only a null s, not a missing key inside it.
            Stat("On hold", money(s?.optDouble("held") ?: 0.0), "${ov?.optInt("hold_days")} days",
                Modifier.weight(1f))
            Stat("Paid", money(s?.optDouble("paid") ?: 0.0), "", Modifier.weight(1f))
        }
    }
}
