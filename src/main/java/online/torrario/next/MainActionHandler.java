package online.torrario.next;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActionHandler implements Function1 {

    public final int mode;
    public final Animatable model;

    public MainActionHandler(Animatable model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 picks the tag layer and mode 1 the icon layer; any other value falls through to
        // the wordmark layer. The argument must be a GraphicsLayerScope.
        switch (mode) {
            case 0:
                MainActivityKt.applyTagLayer(this.model, (GraphicsLayerScope) obj); return Unit.INSTANCE;
            case 1:
                MainActivityKt.applyIconLayer(this.model, (GraphicsLayerScope) obj); return Unit.INSTANCE;
            default:
                MainActivityKt.applyWordLayer(this.model, (GraphicsLayerScope) obj); return Unit.INSTANCE;
        }
    }
}
