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
    public final MutableState handler;
    public final CoroutineScope context;
    public final online.torrario.next.AppState state;
    public final Function1 action;
    public final MutableState handlerB;
    public final MutableState handlerC;

    /**
     * Both handlers receive all six captures in the same order; only kind decides whether the
     * address or the password is sent.
     */
    public MultiHandlerThunk(MutableState handler, CoroutineScope context, online.torrario.next.AppState state, Function1 action, MutableState handlerB, MutableState handlerC, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.context = context;
        this.state = state;
        this.action = action;
        this.handlerB = handlerB;
        this.handlerC = handlerC;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                CardEditorKt.sendAddress(handler, context, state, action, handlerB, handlerC); return Unit.INSTANCE;
            // Any kind other than 0 runs sendPassword.
            default:
                PageSecPasswordActionsKt.sendPassword(handler, context, state, action, handlerB, handlerC); return Unit.INSTANCE;
        }
    }
}
