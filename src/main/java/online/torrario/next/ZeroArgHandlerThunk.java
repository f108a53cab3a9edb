package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback over a {@code MutableState} and another callback; {@code kind}
 * selects the handler both are forwarded to.
 */
public final class ZeroArgHandlerThunk implements Function0 {
    public final int kind; // synthetic dispatch
    public final MutableState handler;
    public final Function0 source;

    public ZeroArgHandlerThunk(MutableState handler, Function0 source, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.source = source;
    }

    /**
     * Both constructors take kind explicitly. Parameter order only decides which argument becomes
     * handler and which becomes source, not the dispatch.
     */
    public ZeroArgHandlerThunk(Function0 source, MutableState handler, int kind) {
        this.kind = kind;
        this.source = source;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                handler.setValue(false); source.invoke(); return Unit.INSTANCE;
            case 1:
                if (!(Boolean) handler.getValue()) source.invoke(); return Unit.INSTANCE;
            case 2:
                RenameDialogBody.Companion.onDismissRequested(handler, source); return Unit.INSTANCE;
            case 3:
                if (!(Boolean) handler.getValue()) source.invoke(); return Unit.INSTANCE;
            // Kind 4 and any unlisted value fall through to the rename dismissal.
            default:
                RenameDialogBody.Companion.onDismissRequested(handler, source); return Unit.INSTANCE;
        }
    }
}
