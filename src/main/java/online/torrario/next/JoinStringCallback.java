/*
 * Text-change callbacks for the join screen that pass each new string, with two captured states,
 * to one of two handlers: kind 0 goes to onJoinTextInput and every other kind to onJoinTextEntry.
 */
package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class JoinStringCallback implements Function1 {
    // selects which text handler this instance forwards to
    public final int kind;
    public final MutableState field;
    public final MutableState statusMessage;

    public JoinStringCallback(MutableState field, MutableState statusMessage, int kind) {
        this.kind = kind;
        this.field = field;
        this.statusMessage = statusMessage;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        // A non-String argument throws ClassCastException before either handler runs.
        String text = (String) value;
        switch (this.kind) {
            case 0:
                JoinKt.onJoinTextInput(field, statusMessage, text); return Unit.INSTANCE;
            default:
                JoinKt.onJoinTextEntry(field, statusMessage, text); return Unit.INSTANCE;
        }
    }
}
