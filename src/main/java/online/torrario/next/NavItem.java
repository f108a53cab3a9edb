/*
 * Describes one navigation entry: a label, an optional vector icon and an optional draw function
 * that takes a DrawScope and a Color. All three are fixed at construction and read through
 * getters.
 */
package online.torrario.next;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NavItem {
    public static final int $stable = 0;
    private final Function2<DrawScope, Color, Unit> draw;
    private final String label;
    private final ImageVector icon;

    public NavItem(String label, ImageVector icon, Function2<DrawScope, Color, Unit> draw) {
        this.label = label;
        this.icon = icon;
        this.draw = draw;
    }

    public final Function2<DrawScope, Color, Unit> getDraw() {
        return this.draw;
    }

    public final String getLabel() {
        return this.label;
    }

    public final ImageVector getIcon() {
        return this.icon;
    }

    // Bits 2 and 4 of mask leave icon and draw unset.
    public NavItem(String label, ImageVector icon, Function2<DrawScope, Color, Unit> draw, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 nulls both, mask 2 keeps draw but drops icon, and mask 0 keeps both.
        // label is always kept, and the marker is ignored.
        this(label, (mask & 2) != 0 ? null : icon, (mask & 4) != 0 ? null : draw);
    }
}
