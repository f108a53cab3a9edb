package online.torrario.next

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Three corner squares plus a smaller one toward the lower right
internal val QrGlyphDrawer: DrawScope.(Color) -> Unit = { ink ->
    val side = size.width * 0.34f
    val corner = CornerRadius(3f, 3f)
    drawRoundRect(ink, Offset(0f, 0f), Size(side, side), corner)
    drawRoundRect(ink, Offset(size.width - side, 0f), Size(side, side), corner)
    drawRoundRect(ink, Offset(0f, size.height - side), Size(side, side), corner)
    drawRoundRect(ink, Offset(size.width * 0.58f, size.height * 0.58f), Size(side * 0.7f, side * 0.7f), corner)
}
