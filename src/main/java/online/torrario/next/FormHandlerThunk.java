package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Zero-argument callback with six captures — the app state, three {@code MutableState}
 * holders and two values whose types depend on {@code kind}.
 */
public final class FormHandlerThunk implements Function0 {
    public final int kind; // selects handler
    public final online.torrario.next.AppState state;
    public final MutableState handler;
    /**
     * text and form are Object because kind 0 stores an CoroutineScope and a Function0 there, while kind 1
     * stores a String and an CoroutineScope.
     */
    public final Object text;
    public final Object form;
    public final MutableState handlerB;
    public final MutableState handlerC;

    /**
     * Fixed kind 0: the parameter named text receives the coroutine scope, which onSaveClicked
     * gets back by cast.
     */
    public FormHandlerThunk(online.torrario.next.AppState state, CoroutineScope text, MutableState handler, Function0 form, MutableState handlerB, MutableState handlerC) {
        this.kind = 0;
        this.state = state;
        this.text = text;
        this.handler = handler;
        this.form = form;
        this.handlerB = handlerB;
        this.handlerC = handlerC;
    }

    public FormHandlerThunk(String text, CoroutineScope form, online.torrario.next.AppState state, MutableState handler, MutableState handlerB, MutableState handlerC) {
        this.kind = 1;
        this.text = text;
        this.form = form;
        this.state = state;
        this.handler = handler;
        this.handlerB = handlerB;
        this.handlerC = handlerC;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                RenameDialogBody.Companion.onSaveClicked(state, (CoroutineScope) text, handler, (Function0) form, handlerB, handlerC); return Unit.INSTANCE;
            // Any kind besides 0 starts the checkout for the plan row's key.
            default:
                return JoinKt.startCheckout((String) text, (CoroutineScope) form, state, handler, handlerB, handlerC);
        }
    }
}
