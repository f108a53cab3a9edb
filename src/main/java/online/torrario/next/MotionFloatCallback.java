package online.torrario.next;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MotionFloatCallback implements Function1 {
    public final float rotationY;
    public final float density;
    public final int depth;

    public MotionFloatCallback(float rotationY, float density, int depth) {
        this.rotationY = rotationY;
        this.depth = depth;
        this.density = density;
    }

    @Override
    public final Object invoke(Object layer) {
        // Arguments go in the order rotationY, depth, density, which differs from the
        // constructor's (rotationY, density, depth).
        MotionKt.coinGraphicsLayer(this.rotationY, this.depth, this.density, (GraphicsLayerScope) layer); return Unit.INSTANCE;
    }
}
