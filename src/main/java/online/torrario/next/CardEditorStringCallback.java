package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A time picked in a day row: kind 0 is the opening time, any other value the closing time; otherEnd
 * holds the other end of the day.
 */
public final class CardEditorStringCallback implements Function1 {
    // selects which text handler this instance forwards to
    public final int kind;
    public final Function1 callback;
    public final String otherEnd;

    /**
     * Parameter order is kind, otherEnd, callback, unlike siblings that take kind last.
     */
    public CardEditorStringCallback(int kind, String otherEnd, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.otherEnd = otherEnd;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        String text = (String) value;
        switch (this.kind) {
            case 0:
                CardEditorKt.dayHours(callback, text, otherEnd); return Unit.INSTANCE;
            default:
                CardEditorKt.dayHours(callback, otherEnd, text); return Unit.INSTANCE;
        }
    }
}
