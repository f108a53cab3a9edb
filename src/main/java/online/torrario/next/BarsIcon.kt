/*
 * Draws three rounded bars of rising height in the given color, placed as fractions of whatever
 * area the draw scope provides.
 */
package online.torrario.next

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Each bar is 20% wide with 10% gaps, and all end at 90% of the height (for example .55 + .35).
 * The 3-pixel corner radius does not scale.
 */
val barsIcon: DrawScope.(Color) -> Unit = { color ->
    val w = size.width; val h = size.height
    drawRoundRect(color, Offset(w * .10f, h * .55f), Size(w * .2f, h * .35f), CornerRadius(3f, 3f))
    drawRoundRect(color, Offset(w * .40f, h * .30f), Size(w * .2f, h * .60f), CornerRadius(3f, 3f))
    drawRoundRect(color, Offset(w * .70f, h * .10f), Size(w * .2f, h * .80f), CornerRadius(3f, 3f))
}
