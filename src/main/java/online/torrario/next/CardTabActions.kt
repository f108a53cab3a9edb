/*
 * Both public ActionTile overloads build the same tappable tile and differ only in how the icon is
 * made. One tints an ImageVector Orange, and the other runs a DrawScope lambda on a 22dp canvas,
 * passing Orange as its colour. Each wraps its icon in a composable slot and hands it with the
 * label and click handler to the private ActionTileBox, which stacks icon over label inside a
 * rounded glass column.
 */
package online.torrario.next

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A square glass tile with an icon over its label; the whole tile is the button. */
@Composable
fun ActionTile(label: String, modifier: Modifier = Modifier, icon: ImageVector, onClick: () -> Unit) {
    ActionTileBox(label, modifier, onClick) { Icon(icon, null, Modifier.size(24.dp), tint = Orange) }
}

/** The same tile with a drawn glyph (such as QrGlyphDrawer) for an icon. */
@Composable
fun ActionTile(label: String, modifier: Modifier = Modifier, icon: DrawScope.(Color) -> Unit, onClick: () -> Unit) {
    ActionTileBox(label, modifier, onClick) { Canvas(Modifier.size(22.dp)) { icon(Orange) } }
}

/**
 * Shared body of both tiles; the icon arrives as a slot, so this function never knows whether it
 * is a vector or a canvas drawing.
 */
@Composable
private fun ActionTileBox(label: String, modifier: Modifier, onClick: () -> Unit, icon: @Composable () -> Unit) {
    // The caller's modifier (such as a weight) is applied first, and padding comes after glass and
    // pressable, so the padding lies inside the glass shape and the pressed element rather than
    // outside them.
    Column(
        modifier.glass(RoundedCornerShape(22.dp)).pressable(onClick).padding(vertical = 14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        icon()
        // Only the label text is padded at the top, which puts a fixed 6dp gap between icon and
        // label whatever the icon's size.
        Text(label, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(top = 6.dp))
    }
}
