package online.torrario.next;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MotionFloatCallback implements Function1 {
    public final float firstValue;
    public final float secondValue;
    public final int index;

    public MotionFloatCallback(float firstValue, float secondValue, int index) {
        this.firstValue = firstValue;
        this.index = index;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object p0) {
        // Arguments go in the order firstValue, index, secondValue, which differs from the
        // constructor's (firstValue, secondValue, index).
        MotionKt.coinGraphicsLayer(this.firstValue, this.index, this.secondValue, (GraphicsLayerScope) p0); return Unit.INSTANCE;
    }
}
