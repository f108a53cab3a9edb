/*
 * Wraps one State value as a one-argument callback that Compose calls while drawing or building a
 * graphics layer. kind chooses whether it draws a shine, paints the aurora canvas or sets the
 * layer's scale.
 */
package online.torrario.next;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemeWidgetsCallback implements Function1 {
    // Chooses the call made by invoke.
    public final int kind;
    public final State state;

    public ThemeWidgetsCallback(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * The argument's expected type depends on kind: ContentDrawScope for 0, DrawScope for 1, otherwise
     * GraphicsLayerScope. A mismatch throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                MotionKt.drawShine(this.state, (ContentDrawScope) p0); return Unit.INSTANCE;
            case 1:
                ThemeKt.drawAuroraCanvas(this.state, (DrawScope) p0); return Unit.INSTANCE;
            // Any kind other than 0 or 1, negatives included, lands here. The state value must be
            // a non-null Float and is read twice, once for X scale and once for Y, so a value of
            // 1.2 scales the layer 1.2 times on each axis.
            default:
                ((GraphicsLayerScope) p0).setScaleX((Float) this.state.getValue()); ((GraphicsLayerScope) p0).setScaleY((Float) this.state.getValue()); return Unit.INSTANCE;
        }
    }
}
