package online.torrario.next;

import d0.C_2;

import kotlin.jvm.functions.Function1;

public final class MainActionHandler implements Function1 {

    public final int mode;
    public final o.d_2 model;

    public MainActionHandler(o.d_2 model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 picks the tag layer and mode 1 the icon layer; any other value falls through to
        // the glow layer. The argument must be a C_2.
        switch (mode) {
            case 0:
                return MainActivityKt.applyTagLayer(this.model, (C_2) obj);
            case 1:
                return MainActivityKt.applyIconLayer(this.model, (C_2) obj);
            default:
                return MainActivityKt.applyGlowLayer(this.model, (C_2) obj);
        }
    }
}
