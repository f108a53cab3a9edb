package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Single-argument callback taking a boolean and closing over a coroutine scope, the
 * app state, an action and two {@code MutableState} holders — the page editor's publish
 * and directory switches.
 */
public final class MultiHandlerInvoker implements Function1 {
    public final int kind; // selects handler
    public final CoroutineScope context;
    public final online.torrario.next.AppState state;
    public final Function1 action;
    public final MutableState handlerA;
    public final MutableState handlerB;

    public MultiHandlerInvoker(CoroutineScope context, online.torrario.next.AppState state, Function1 action, MutableState handlerA, MutableState handlerB, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
        this.action = action;
        this.handlerA = handlerA;
        this.handlerB = handlerB;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is unboxed before dispatch, so a null or non-Boolean argument fails here
        // for every kind, before either handler runs.
        boolean on = ((Boolean) value).booleanValue();
        switch (kind) {
            case 0:
                // Both kinds call into the same class and differ only in the method, sendPublished
                // versus sendDirectory.
                CardEditorKt.sendPublished(context, state, action, handlerA, handlerB, on); return Unit.INSTANCE;
            default:
                CardEditorKt.sendDirectory(context, state, action, handlerA, handlerB, on); return Unit.INSTANCE;
        }
    }
}
