/*
 * Renders an accent-colour picker bound to the "accent" key of ed: a row of fixed hex swatches
 * above a colour-code text field and a Reset pill. Tapping a swatch stores its hex string, the
 * field edits the same key, and Reset stores an empty string.
 */
package online.torrario.next

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
@NonSkippableComposable
internal fun designAccentRow(ed: Ed) {
    // Each entry is passed to android.graphics.Color.parseColor when drawn, so every value here
    // must be a valid hex colour string.
    val colors = listOf(
        "#FD7526", "#E53935", "#D81B60", "#8E24AA", "#3949AB", "#1E88E5", "#00897B", "#43A047",
        "#F9A825", "#6D4C41", "#212121"
    )
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        colors.forEach { hex ->
            val accent = ed.s("accent")
            // The swatch matching the current accent is drawn larger.
            val on = accent.equals(hex, ignoreCase = true)
            Box(
                Modifier
                    .size(if (on) 34.dp else 28.dp)
                    .clip(CircleShape)
                    .background(Color(android.graphics.Color.parseColor(hex)))
                    .pressable { ed.set("accent", hex) }
            )
        }
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.weight(1f)) {
            TF(ed, "accent", "Colour code (e.g. #FD7526)")
        }
        // Because an empty string matches no swatch, all swatches return to 28 dp after a reset.
        Pill("Reset", false) { ed.set("accent", "") }
    }
}
