package online.torrario.next;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;

public final class ContextStateCallback implements Function1 {
    // Chooses the call made by invoke.
    public final int kind;
    public final Context context;
    public final MutableState state;

    public ContextStateCallback(Context context, MutableState state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // value must be a non-null Boolean. Unboxing null throws NullPointerException.
                this.state.setValue((Boolean) value); TapPrefs.INSTANCE.setOn(this.context, ((Boolean) value).booleanValue()); return Unit.INSTANCE;
            default:
                // Any kind other than 0 lands here.
                return Card3DKt.card3DEffect(this.context, this.state, (DisposableEffectScope) value);
        }
    }
}
