package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

/**
 * Kind 0 shows the date picker, and any other value dismisses the notification prompt, with the
 * same context and state.
 */
public final class ContextStateLambda implements Function0 {
    public final Context context;
    public final MutableState state;
    public final int kind;
    public ContextStateLambda(Context context, MutableState state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: BookingsKt.showSlotDatePicker(context, state); return Unit.INSTANCE;
            default: state.setValue(false); Notifier.INSTANCE.markAsked(context); return Unit.INSTANCE;
        }
    }
}
