package online.torrario.next;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NavItem {
    public static final int $stable = 0;
    private final Function2 draw;
    private final String label;
    private final ImageVector vec;

    public NavItem(String label, ImageVector vec, Function2 draw) {
        this.label = label;
        this.vec = vec;
        this.draw = draw;
    }

    public final Function2 getDraw() {
        return this.draw;
    }

    public final String getLabel() {
        return this.label;
    }

    public final ImageVector getVec() {
        return this.vec;
    }

    // Bits 2 and 4 of mask leave vec and draw unset.
    public NavItem(String label, ImageVector vec, Function2 draw, int mask, DefaultConstructorMarker marker) {
        this(label, (mask & 2) != 0 ? null : vec, (mask & 4) != 0 ? null : draw);
    }
}
