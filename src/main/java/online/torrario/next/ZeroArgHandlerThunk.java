package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback over a {@code MutableState} and another callback; {@code kind}
 * selects the handler both are forwarded to.
 */
public final class ZeroArgHandlerThunk implements Function0 {
    public final int kind; // call selector
    public final MutableState busy;
    public final Function0 onClose;

    public ZeroArgHandlerThunk(MutableState busy, Function0 onClose, int kind) {
        this.kind = kind;
        this.busy = busy;
        this.onClose = onClose;
    }

    /**
     * Both constructors take kind explicitly. Parameter order only decides which argument becomes
     * busy and which becomes onClose, not the dispatch.
     */
    public ZeroArgHandlerThunk(Function0 onClose, MutableState busy, int kind) {
        this.kind = kind;
        this.onClose = onClose;
        this.busy = busy;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                busy.setValue(false); onClose.invoke(); return Unit.INSTANCE;
            case 1:
                if (!(Boolean) busy.getValue()) onClose.invoke(); return Unit.INSTANCE;
            case 2:
                RenameDialogBody.Companion.onDismissRequested(busy, onClose); return Unit.INSTANCE;
            case 3:
                if (!(Boolean) busy.getValue()) onClose.invoke(); return Unit.INSTANCE;
            // Kind 4 and any unlisted value fall through to the rename dismissal.
            default:
                RenameDialogBody.Companion.onDismissRequested(busy, onClose); return Unit.INSTANCE;
        }
    }
}
