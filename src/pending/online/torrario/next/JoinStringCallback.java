package online.torrario.next;

import runtime.StateBox;

import functions.Callback;

/**
 * Forwards a text value plus both state boxes to one of two JoinKt handlers.
 */
public final class JoinStringCallback implements Callback {
    // selects which text handler this instance forwards to
    public final int kind;
    public final StateBox first;
    public final StateBox second;

    public JoinStringCallback(StateBox first, StateBox second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // functions.Callback
    public final Object invoke(Object value) {
        // The argument must be a String or null; anything else throws ClassCastException.
        String text = (String) value;
        switch (this.kind) {
            case 0:
                return JoinKt.onJoinTextInput(first, second, text);
            // Every kind other than 0 lands here.
            default:
                return JoinKt.onJoinTextEntry(first, second, text);
        }
    }
}
