package online.torrario.next;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 over an State. Kind 0 expects a DrawScope argument, and any other kind
 * expects a GraphicsLayerScope.
 */
public final class CardAdapter implements Function1 {
    // selects which drawing or layer handler this instance forwards to
    public final int kind;
    public final State progress;

    public CardAdapter(State progress, int kind) {
        this.kind = kind;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Card3DKt.drawCardFace((DrawScope) value); return Unit.INSTANCE;
            case 1:
                MotionKt.applyScale(progress, (GraphicsLayerScope) value); return Unit.INSTANCE;
            // Kind 2 and any unlisted value land here.
            default:
                WidgetsKt.enterGraphicsLayer(progress, (GraphicsLayerScope) value); return Unit.INSTANCE;
        }
    }
}
