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
internal fun IncomeChartItem(inc: JSONObject) {
    Card {
        Text(
            "LAST 14 DAYS",
            color = Orange, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp,
        )
        val daily = inc.optJSONObject("daily")
        // Keys are sorted as plain strings, so bars follow lexical key order, not the object's
        // iteration order.
        val vals = (daily?.keys()?.asSequence()?.toList()?.sorted() ?: listOf()).map { daily?.optDouble(it) ?: 0.0 }
        val mx = vals.maxOrNull() ?: 0.0
        // A floor of 1.0 avoids dividing by zero when every day is 0. With a max of 0.4, the
        // tallest bar reaches 40% of the height.
        val scale = if (mx < 1.0) 1.0 else mx
        Canvas(modifier = Modifier.fillMaxWidth().height(90.dp)) {
            if (vals.isNotEmpty()) {
                val bw = size.width / vals.size
                // Bars are scaled to the busiest day; empty days still get a small stub.
                vals.forEachIndexed { i, v ->
                    val h = (v / scale * size.height).toFloat().coerceAtLeast(if (v > 0) 8f else 3f)
                    drawRoundRect(
                        color = if (v > 0) Orange else Color.White.copy(alpha = 0.14f),
                        topLeft = Offset(x = i * bw + bw * 0.18f, y = size.height - h),
                        size = Size(bw * 0.64f, h),
                        cornerRadius = CornerRadius(6f, 6f),
                    )
                }
            }
        }
        val total = vals.sum()
        Text(
            "${money(total)} in the last 14 days",
            color = Muted, fontSize = 12.sp,
        )
    }
}
