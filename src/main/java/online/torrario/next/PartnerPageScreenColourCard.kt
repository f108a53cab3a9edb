/*
 * Renders a "COLOUR" heading and a row of circular swatches, one per accent pair, and writes the
 * tapped swatch's id into the accent state that the caller owns. Because accent is a MutableState,
 * that write recomposes the row, and the newly chosen swatch is then drawn at 38dp while the
 * others stay at 30dp.
 */
package online.torrario.next

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * accents are (id, hex) pairs. accent stores the chosen id, not the hex.
 */
internal class PartnerPageScreenColourCard(
    private val accents: List<Pair<String, String>>,
    private val accent: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
            Text(
                "COLOUR",
                color = orange,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.5.sp,
            )
            // Row of colour swatches; the selected one is drawn larger.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Swatches follow list order. If two pairs share an id, both show as selected. If
                // no id matches accent.value, none is enlarged.
                accents.forEach { (id, hex) ->
                    val sel = accent.value == id
                    // The shape is clipped before the background is drawn, so the fill is painted
                    // as a circle rather than a square.
                    Box(
                        modifier = Modifier
                            .size(if (sel) 38.dp else 30.dp)
                            .clip(CircleShape)
                            .background(parseColor(hex))
                            .pressable {
                                // Only the id is stored, so the colour is read again from accents
                                // on the next composition.
                                accent.value = id
                            },
                    )
                }
            }
    }
}
