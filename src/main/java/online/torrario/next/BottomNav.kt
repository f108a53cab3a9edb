/*
 * Lays out a bottom navigation bar that splits the available width equally among the items. An
 * orange pill slides behind the selected item, and the active item's icon springs larger and turns
 * white. Tapping an item reports its index through onSelect. The badge map, keyed by the same
 * index, shows a small dot for positive counts.
 */
package online.torrario.next

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun BoxWithConstraintsScope.BottomNav(
    items: List<NavItem>, selected: Int, onSelect: (Int) -> Unit, badge: Map<Int, Int>,
) {
    // Equal share of the constraint width. For example, 360dp across 4 items gives 90dp each.
    val itemWidth = maxWidth / items.size
    // The pill's x is the selected index times the item width, so index 2 of 90dp items targets
    // 180dp. A damping ratio below 1 lets it overshoot slightly before settling.
    val indicatorX by animateDpAsState(
        targetValue = itemWidth * selected,
        animationSpec = spring(dampingRatio = 0.62f, stiffness = 330f),
        label = "ind",
    )
    // Sliding indicator pill
    Box(
        Modifier.offset(x = indicatorX)
            .width(itemWidth).height(54.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(orange),
    )
    Row {
        items.forEachIndexed { i, item ->
            val active = i == selected
            // Each item keeps its own scale animation. The lower damping (0.45) makes the active
            // icon bounce more than the pill does.
            val scale by animateFloatAsState(
                targetValue = if (active) 1.18f else 1f,
                animationSpec = spring(dampingRatio = 0.45f, stiffness = 380f),
                label = "sc",
            )
            val color = if (active) Color.White else muted
            Column(
                modifier = Modifier.width(itemWidth).height(54.dp).pressable { onSelect(i) },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // The scale is applied in the graphics layer, so the enlarged icon does not change
                // layout and never pushes the label down.
                Box(Modifier.size(22.dp).graphicsLayer { scaleX = scale; scaleY = scale },
                    contentAlignment = Alignment.Center) {
                    // The local copy lets the null check smart-cast. If both icon and draw are
                    // null, nothing is drawn.
                    val icon = item.icon
                    // An icon, when present, takes priority over the custom draw lambda, which
                    // receives the item's tint color.
                    if (icon != null) Icon(icon, item.label, Modifier.fillMaxSize(), tint = color)
                    else Canvas(Modifier.fillMaxSize().padding(1.dp)) { item.draw?.invoke(this, color) }
                    // A missing entry counts as 0, so only counts above zero show the dot.
                    if ((badge[i] ?: 0) > 0) {
                        // The offsets push the dot partly beyond the icon's top-right corner.
                        Box(Modifier.align(Alignment.TopEnd).offset(x = 6.dp, y = (-4).dp)
                            .size(10.dp).background(amber, CircleShape))
                    }
                }
                Text(item.label, color = color, fontSize = 10.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}
