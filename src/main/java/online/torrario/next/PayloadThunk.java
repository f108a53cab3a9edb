package online.torrario.next;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Zero-argument callback over five captures whose types depend on {@code kind};
 * each constructor fills the fields for the handlers it is used with.
 */
public final class PayloadThunk implements Function0 {
    public final int kind; // call selector
    /**
     * Fields are reused across kinds with different types. For example, state is an AppState for
     * kinds 0 to 2 and 4 but the join status MutableState for kind 3, and handlerB is an android Context for kind 4.
     */
    public final Object context;
    public final MutableState handler;
    public final Object state;
    public final Object handlerB;
    public final Object payload;

    /**
     * Fixed kind 1, so payload must be a String for deleteDocument.
     */
    public PayloadThunk(CoroutineScope context, String payload, online.torrario.next.AppState state, MutableState handler, MutableState handlerB) {
        this.kind = 1;
        this.context = context;
        this.payload = payload;
        this.state = state;
        this.handler = handler;
        this.handlerB = handlerB;
    }

    /**
     * This is the only constructor taking kind. It should be 0 (payload a Function1) or 2 (payload a
     * JSONObject); other branches cast to types these arguments do not have.
     */
    public PayloadThunk(CoroutineScope context, online.torrario.next.AppState state, Object payload, MutableState handler, MutableState handlerB, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
        this.payload = payload;
        this.handler = handler;
        this.handlerB = handlerB;
    }

    /**
     * Kind 3 stores the join status MutableState in state and a MutableState in payload, in the order submitJoinRequest
     * takes them.
     */
    public PayloadThunk(CoroutineScope context, MutableState handler, MutableState state, MutableState handlerB, MutableState payload) {
        this.kind = 3;
        this.context = context;
        this.handler = handler;
        this.state = state;
        this.handlerB = handlerB;
        this.payload = payload;
    }

    /**
     * Kind 4: context carries the Upd, and handlerB carries an android Context rather than a
     * handler.
     */
    public PayloadThunk(Upd context, online.torrario.next.AppState state, CoroutineScope payload, android.content.Context handlerB, MutableState handler) {
        this.kind = 4;
        this.context = context;
        this.state = state;
        this.payload = payload;
        this.handlerB = handlerB;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                PageSecPasswordActionsKt.removePassword((CoroutineScope) context, (online.torrario.next.AppState) state, (Function1) payload, handler, (MutableState) handlerB); return Unit.INSTANCE;
            case 1:
                return BankDocumentLambdas.INSTANCE.deleteDocument((CoroutineScope) context, (String) payload, (online.torrario.next.AppState) state, handler, (MutableState) handlerB);
            case 2:
                return RewardClaimRequestKt.launchClaim((CoroutineScope) context, (online.torrario.next.AppState) state, (org.json.JSONObject) payload, handler, (MutableState) handlerB);
            case 3:
                return JoinKt.submitJoinRequest((CoroutineScope) context, handler, (MutableState) state, (MutableState) handlerB, (MutableState) payload);
            default:
                UpdaterKt.onUpdateRowClick((Upd) context, (online.torrario.next.AppState) state, (CoroutineScope) payload, (android.content.Context) handlerB, handler); return Unit.INSTANCE;
        }
    }
}
