/*
 * Draws two equal-width tiles for held and paid sale amounts, read from optional stats and
 * overview JSON objects; the held tile also shows the hold period from overview.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject

internal class PartnerSalesStatsLambda(
    private val stats: JSONObject?,
    private val overview: JSONObject?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Both tiles take weight 1f, so they split the row evenly with 10 dp between them.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // The 0.0 fallback covers only a null stats, not a missing key inside it.
            Stat("On hold", money(stats?.optDouble("held") ?: 0.0), "${overview?.optInt("hold_days")} days",
                Modifier.weight(1f))
            Stat("Paid", money(stats?.optDouble("paid") ?: 0.0), "", Modifier.weight(1f))
        }
    }
}
