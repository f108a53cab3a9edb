package online.torrario.next;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback capturing the app state; {@code kind} selects the
 * function the state and the argument are forwarded to.
 */
public final class StateValueInvoker implements Function1 {
    public final int kind; // call selector
    public final online.torrario.next.AppState state;

    public StateValueInvoker(online.torrario.next.AppState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Kinds 0 and 3 take a LazyListScope, kind 1 a Float and kind 2 an Integer. Each argument
                // is cast without a check.
                PagesKt.statsDaysRow(state, (LazyListScope) value); return Unit.INSTANCE;
            case 1:
                state.setUpdProgress((Float) value); return Unit.INSTANCE;
            case 2:
                state.setTab((Integer) value); return Unit.INSTANCE;
            // Any kind above 2 builds the sub-screen list content.
            default:
                PagesKt.subScreenListContent(state, (LazyListScope) value); return Unit.INSTANCE;
        }
    }
}
