/*
 * Lays out four income figures in a two-by-two grid of Stat tiles: today, week, month and all
 * time. Each figure is read from the same income object and formatted with money.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject

@Composable
internal fun IncomeStatsRow(income: JSONObject) {
    // Two rows, each split evenly by the weight(1f) on both tiles.
    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            // A missing sales_today reads as 0, giving "0 sale(s)".
            Stat("Today", money(income.optDouble("today")), "${income.optInt("sales_today")} sale(s)", Modifier.weight(1f))
            Stat("This week", money(income.optDouble("week")), "", Modifier.weight(1f))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            Stat("This month", money(income.optDouble("month")), "", Modifier.weight(1f))
            // The all-time tile also shows the own_all figure as its sub-line.
            Stat("All time", money(income.optDouble("all")), "Own ${money(income.optDouble("own_all"))}", Modifier.weight(1f))
        }
    }
}
