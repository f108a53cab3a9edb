package online.torrario.next;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;

public final class ContextStateCallback implements Function1 {
    // Chooses the call made by invoke.
    public final int classId;
    public final Context context;
    public final MutableState state;

    public ContextStateCallback(Context context, MutableState state, int classId) {
        this.classId = classId;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.classId) {
            case 0:
                // p0 must be a non-null Boolean. Unboxing null throws NullPointerException.
                this.state.setValue((Boolean) p0); TapPrefs.INSTANCE.setOn(this.context, ((Boolean) p0).booleanValue()); return Unit.INSTANCE;
            default:
                // Any classId other than 0 lands here.
                return Card3DKt.card3DEffect(this.context, this.state, (DisposableEffectScope) p0);
        }
    }
}
