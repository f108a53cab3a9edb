/*
 * Builds one lazy-list card that edits the two appearance values on the shared Look.INSTANCE
 * object. Each label reads the current value during composition, and each slider writes into Look
 * on every drag step. Only the end of a drag calls save(), so a single drag stores once however
 * many steps it had.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Appearance tuning: glass opacity and edge highlight sliders, saved through [Look]
 * when a drag ends, plus a reset to the defaults.
 */
internal val AppearanceItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth()
            .glass(RoundedCornerShape(24.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text("APPEARANCE", color = orange, fontSize = 11.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 1.5.sp)
        // The label shows the value times 100, truncated by toInt. For example, 0.755 shows as
        // "75%", and the 0.30 to 2.0 range shows as 30% to 200%.
        Text("Glass opacity  ${(Look.INSTANCE.glass * 100).toInt()}%", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Slider(
            value = Look.INSTANCE.glass,
            onValueChange = { Look.INSTANCE.glass = it },
            valueRange = 0.30f..2.0f,
            onValueChangeFinished = { Look.INSTANCE.save() },
            colors = SliderDefaults.colors(thumbColor = orange, activeTrackColor = orange)
        )
        // Unlike glass opacity, the edge highlight range starts at 0, so it runs from 0% to 200%.
        Text("Edge highlight  ${(Look.INSTANCE.rim * 100).toInt()}%", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Slider(
            value = Look.INSTANCE.rim,
            onValueChange = { Look.INSTANCE.rim = it },
            valueRange = 0f..2.0f,
            onValueChangeFinished = { Look.INSTANCE.save() },
            colors = SliderDefaults.colors(thumbColor = orange, activeTrackColor = orange)
        )
        Text(
            "Reset to default",
            color = amber,
            fontSize = 13.sp,
            fontWeight = FontWeight.ExtraBold,
            modifier = Modifier.pressable {
                // Tapping the text calls Look.INSTANCE.reset(). This callback makes no save() call
                // of its own.
                Look.INSTANCE.reset()
            }.padding(vertical = 6.dp)
        )
    }
}
