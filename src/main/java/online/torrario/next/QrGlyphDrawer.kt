package online.torrario.next

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Three corner squares plus a smaller one toward the lower right
internal val QrGlyphDrawer: DrawScope.(Color) -> Unit = { ink ->
    val s = size.width * 0.34f
    val corner = CornerRadius(3f, 3f)
    drawRoundRect(ink, Offset(0f, 0f), Size(s, s), corner)
    drawRoundRect(ink, Offset(size.width - s, 0f), Size(s, s), corner)
    drawRoundRect(ink, Offset(0f, size.height - s), Size(s, s), corner)
    drawRoundRect(ink, Offset(size.width * 0.58f, size.height * 0.58f), Size(s * 0.7f, s * 0.7f), corner)
}
