package online.torrario.next;

import android.content.Context;

public final class ContextStateCallback implements c3.c_2 {
    // Chooses the call made by invoke.
    public final int classId;
    public final Context context;
    public final K.h0_2 state;

    public ContextStateCallback(Context context, K.h0_2 state, int classId) {
        this.classId = classId;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.classId) {
            case 0:
                // p0 must be a non-null Boolean. Unboxing null throws NullPointerException.
                return TapShareKt$TapShareSub$3$1$4.toggleOn(this.context, this.state, ((Boolean) p0).booleanValue());
            default:
                // Any classId other than 0 lands here.
                return Card3DKt.card3DEffect(this.context, this.state, (K.K_2) p0);
        }
    }
}
