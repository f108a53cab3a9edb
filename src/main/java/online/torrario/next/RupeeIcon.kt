/*
 * Draws an outlined circle holding two horizontal strokes and one diagonal stroke, all in the
 * given ink color.
 */
package online.torrario.next

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * The circle's radius is 42% of the smaller side, centered by default. The strokes span 36–64% of
 * the width, and the diagonal runs from the top stroke to 68% height. Line widths stay 3.5 pixels.
 */
val rupeeIcon: DrawScope.(Color) -> Unit = { ink ->
    val w = size.width; val h = size.height
    drawCircle(ink, style = Stroke(3.5f), radius = size.minDimension * .42f)
    drawLine(ink, Offset(w * .36f, h * .36f), Offset(w * .64f, h * .36f), 3.5f, StrokeCap.Round)
    drawLine(ink, Offset(w * .36f, h * .50f), Offset(w * .64f, h * .50f), 3.5f, StrokeCap.Round)
    drawLine(ink, Offset(w * .42f, h * .36f), Offset(w * .58f, h * .68f), 3.5f, StrokeCap.Round)
}
