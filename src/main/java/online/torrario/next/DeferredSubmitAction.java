package online.torrario.next;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/**
 * The overload used fixes kind, and each kind reuses the same fields for different values. The
 * casts in invoke hold only because each constructor fills its slots with the types its branch
 * expects.
 */
public final class DeferredSubmitAction implements Function0 {
    public final CoroutineScope source;
    public final Object value;
    public final MutableState first, second, third;
    public final Object context;
    public final MutableState fourth;
    public final int kind;
    /**
     * Kind 0. reload is a MutableIntState kept in the MutableState field fourth and cast back in invoke.
     */
    public DeferredSubmitAction(
        JSONObject order,
        CoroutineScope scope,
        AppState state,
        MutableState orders,
        MutableState inFlight,
        MutableIntState reload,
        MutableState error
    ) {
        this.value = order;
        this.source = scope;
        this.context = state;
        this.first = orders;
        this.second = inFlight;
        this.fourth = reload;
        this.third = error;
        kind = 0;
    }
    /**
     * Kind 1. The four stores fill first to fourth in parameter order and are passed on uncast.
     */
    public DeferredSubmitAction(
        CoroutineScope scope, AppState state, Ed card,
        MutableState saving,
        MutableState editCard,
        MutableState fieldError, MutableState status) {
        kind = 1;
        this.source = scope;
        this.context = state;
        this.value = card;
        this.first = saving;
        this.second = editCard;
        this.third = fieldError;
        this.fourth = status;
    }
    /**
     * Kind 2. statusMessage goes into value and success into context, so both are cast back to
     * MutableState in invoke.
     */
    public DeferredSubmitAction(
        CoroutineScope source,
        MutableState first,
        MutableState second,
        MutableState third,
        MutableState statusMessage,
        MutableState success,
        MutableIntState onJoined
    ) {
        kind = 2;
        this.source = source;
        this.first = first;
        this.second = second;
        this.third = third;
        this.value = statusMessage;
        this.context = success;
        this.fourth = onJoined;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableState inFlight = this.second;
                MutableState orders = this.first;
                DeleteAppointmentContentKt.deleteAndClose(
                    (JSONObject) this.value,
                    this.source,
                    (AppState) this.context,
                    orders,
                    inFlight,
                    (MutableIntState) this.fourth,
                    this.third
                ); return Unit.INSTANCE;
            }
            case 1:
                return CardEditorKt.launchSaveCard(
                    this.source, (AppState) this.context,
                    (Ed) this.value,
                    this.first, this.second, this.third,
                    this.fourth
                );
            // Only kind 2 reaches this branch, because no constructor sets any other value.
            default: {
                MutableState third = this.third;
                MutableState statusMessage = (MutableState) this.value;
                return JoinKt.joinScreenForm(
                    this.source,
                    this.first, this.second, third, statusMessage,
                    (MutableState) this.context, (MutableIntState) this.fourth
                );
            }
        }
    }
}
