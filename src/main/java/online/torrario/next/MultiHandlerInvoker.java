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
    public final CoroutineScope scope;
    public final AppState state;
    public final Function1 onCard;
    public final MutableState ok;
    public final MutableState message;

    public MultiHandlerInvoker(CoroutineScope scope, AppState state, Function1 onCard, MutableState ok, MutableState message, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.onCard = onCard;
        this.ok = ok;
        this.message = message;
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
                CardEditorKt.sendPublished(scope, state, onCard, ok, message, on); return Unit.INSTANCE;
            default:
                CardEditorKt.sendDirectory(scope, state, onCard, ok, message, on); return Unit.INSTANCE;
        }
    }
}
