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
    public final AppState state;
    public final MutableState firstState;
    /**
     * first and second are Object because kind 0 stores an CoroutineScope and a Function0 there, while kind 1
     * stores a String and an CoroutineScope.
     */
    public final Object first;
    public final Object second;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * Fixed kind 0: the parameter named scope is stored in first, which onSaveClicked
     * gets back by cast.
     */
    public FormHandlerThunk(AppState state, CoroutineScope scope, MutableState errState, Function0 onClose, MutableState busyState, MutableState valueState) {
        this.kind = 0;
        this.state = state;
        this.first = scope;
        this.firstState = errState;
        this.second = onClose;
        this.secondState = busyState;
        this.thirdState = valueState;
    }

    public FormHandlerThunk(String key, CoroutineScope scope, AppState state, MutableState busy, MutableState message, MutableState payPage) {
        this.kind = 1;
        this.first = key;
        this.second = scope;
        this.state = state;
        this.firstState = busy;
        this.secondState = message;
        this.thirdState = payPage;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                RenameDialogBody.Companion.onSaveClicked(state, (CoroutineScope) first, firstState, (Function0) second, secondState, thirdState); return Unit.INSTANCE;
            // Any kind besides 0 starts the checkout for the plan row's key.
            default:
                return JoinKt.startCheckout((String) first, (CoroutineScope) second, state, firstState, secondState, thirdState);
        }
    }
}
