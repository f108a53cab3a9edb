/*
 * Draws a bar chart of the daily income map and prints its total beneath it. The daily keys are
 * sorted and their values become bar heights, scaled against the largest day. The bar count
 * follows the number of keys present, not a fixed 14.
 */
package online.torrario.next

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

@Composable
internal fun IncomeChartItem(income: JSONObject) {
    Card {
        Text(
            "LAST 14 DAYS",
            color = Orange, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp,
        )
        val daily = income.optJSONObject("daily")
        // Keys are sorted as strings, so the order is lexical; a missing daily object yields an
        // empty list and an empty chart.
        val values = (daily?.keys()?.asSequence()?.toList()?.sorted() ?: listOf()).map { daily?.optDouble(it) ?: 0.0 }
        val max = values.maxOrNull() ?: 0.0
        // Flooring the scale at 1.0 avoids dividing by zero when every day is 0; then every bar is
        // the 3px stub.
        val scale = if (max < 1.0) 1.0 else max
        Canvas(modifier = Modifier.fillMaxWidth().height(90.dp)) {
            if (values.isNotEmpty()) {
                // Each value gets an equal-width slot across the canvas.
                val barWidth = size.width / values.size
                // Bars are scaled to the busiest day; empty days still get a small stub.
                values.forEachIndexed { i, v ->
                    val h = (v / scale * size.height).toFloat().coerceAtLeast(if (v > 0) 8f else 3f)
                    drawRoundRect(
                        color = if (v > 0) Orange else Color.White.copy(alpha = 0.14f),
                        topLeft = Offset(x = i * barWidth + barWidth * 0.18f, y = size.height - h),
                        size = Size(barWidth * 0.64f, h),
                        cornerRadius = CornerRadius(6f, 6f),
                    )
                }
            }
        }
        // The total sums every key in daily, however many there are.
        val total = values.sum()
        Text(
            "${money(total)} in the last 14 days",
            color = Muted, fontSize = 12.sp,
        )
    }
}
