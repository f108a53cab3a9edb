package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind 2 opens a day with the usual hours. Any other value, negative ones included, empties the
 * value (a picture, a day, a date).
 */
public final class CardEditorThunk implements Function0 {
    // Chooses the call made by invoke.
    public final int kind;
    public final Function1 callback;

    public CardEditorThunk(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CardEditorKt.clearValue(this.callback); return Unit.INSTANCE;
            case 1:
                CardEditorKt.clearValue(this.callback); return Unit.INSTANCE;
            case 2:
                CardEditorKt.openDay(this.callback); return Unit.INSTANCE;
            default:
                CardEditorKt.clearValue(this.callback); return Unit.INSTANCE;
        }
    }
}
