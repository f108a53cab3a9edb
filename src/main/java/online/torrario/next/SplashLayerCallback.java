package online.torrario.next;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplashLayerCallback implements Function1 {

    public final int mode;
    public final Animatable progress;

    public SplashLayerCallback(Animatable progress, int mode) {
        this.mode = mode;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 picks the tag layer and mode 1 the icon layer; any other value falls through to
        // the wordmark layer. The argument must be a GraphicsLayerScope.
        switch (mode) {
            case 0:
                MainActivityKt.applyTagLayer(this.progress, (GraphicsLayerScope) obj); return Unit.INSTANCE;
            case 1:
                MainActivityKt.applyIconLayer(this.progress, (GraphicsLayerScope) obj); return Unit.INSTANCE;
            default:
                MainActivityKt.applyWordLayer(this.progress, (GraphicsLayerScope) obj); return Unit.INSTANCE;
        }
    }
}
