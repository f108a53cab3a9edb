package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

internal class EarnTabStats(
    private val overview: JSONObject,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        Column(
            modifier = Modifier.enter(3),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Two rows of two tiles. "Link clicks" is read from the top level of overview, the other
            // three from "stats".
            val rows: List<List<Pair<String, Int>>> = listOf(
                listOf(
                    "Link clicks" to pnum(overview, "clicks"),
                    "Sales" to pnum(overview, "stats", "sales")
                ),
                listOf(
                    "On hold" to pnum(overview, "stats", "held"),
                    "Paid" to pnum(overview, "stats", "paid")
                )
            )
            for (row in rows) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Each tile takes weight(1f), so the two tiles in a row always split its width
                    // evenly.
                    // Values are Int, so money tiles show whole amounts only.
                    for ((label, value) in row) {
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .glass(RoundedCornerShape(22.dp))
                                .padding(16.dp),
                        ) {
                            // Money amounts get the rupee prefix, counts do not
                            AnimNumber(
                                value = value,
                                prefix = if (label == "On hold" || label == "Paid") "₹" else "",
                                size = 26,
                            )
                            Text(
                                text = label,
                                color = Muted,
                                fontSize = 12.sp,
                            )
                        }
                    }
                }
            }
        }
    }
}
