package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Zero-argument callback closing over a coroutine scope, the app state, an action
 * and three {@code MutableState} holders — the page editor's save-address and
 * save-password click handlers.
 */
public final class MultiHandlerThunk implements Function0 {
    public final int kind; // selects handler
    public final MutableState input;
    public final CoroutineScope scope;
    public final AppState state;
    public final Function1 onCard;
    public final MutableState ok;
    public final MutableState message;

    /**
     * Both handlers receive all six captures in the same order; only kind decides whether the
     * address or the password is sent.
     */
    public MultiHandlerThunk(MutableState input, CoroutineScope scope, AppState state, Function1 onCard, MutableState ok, MutableState message, int kind) {
        this.kind = kind;
        this.input = input;
        this.scope = scope;
        this.state = state;
        this.onCard = onCard;
        this.ok = ok;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                CardEditorKt.sendAddress(input, scope, state, onCard, ok, message); return Unit.INSTANCE;
            // Any kind other than 0 runs sendPassword.
            default:
                PageSecPasswordActionsKt.sendPassword(input, scope, state, onCard, ok, message); return Unit.INSTANCE;
        }
    }
}
