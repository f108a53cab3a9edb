package online.torrario.next;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback that forwards a captured {@code MutableIntState} and its
 * {@code LazyListScope} argument to the handler selected by {@code kind}.
 */
public final class CallbackInvoker implements Function1 {
    public final int kind; // selects handler
    public final MutableIntState selected;

    public CallbackInvoker(int kind, MutableIntState selected) {
        this.kind = kind;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // The argument is cast without a check, so a value that is not a LazyListScope throws
                // ClassCastException here.
                PagesKt.leadsFilterRow(selected, (LazyListScope) value); return Unit.INSTANCE;
            // Any kind besides 0 goes to learnRowContent.
            default:
                PagesKt.learnRowContent(selected, (LazyListScope) value); return Unit.INSTANCE;
        }
    }
}
