package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject

@Composable
internal fun LazyItemScope.salesItem(stats: JSONObject?) {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // A null stats or missing fields show 0 sales and money(0.0) instead of hiding the row.
        Stat("Sales", (stats?.optInt("sales") ?: 0).toString(), "", Modifier.weight(1f))
        // Equal weights split the row evenly between the two stats.
        Stat("Earned", money(stats?.optDouble("earned", 0.0) ?: 0.0), "", Modifier.weight(1f))
    }
}
