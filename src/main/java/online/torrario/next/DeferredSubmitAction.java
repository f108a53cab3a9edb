/*
 * A zero-argument function object that stores the arguments for one of three deferred actions and
 * runs it when invoked. The constructor used sets kind: 0 for deleting an appointment, 1 for
 * saving a card and 2 for submitting the join form. The fields are shared between the kinds and
 * mean different things in each, so invoke casts them back to the types its kind needs. A field
 * stored under the wrong slot only fails at invoke time, with a ClassCastException.
 */
package online.torrario.next;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/**
 * Function0 is used as a raw type. Kind 0 returns Unit, while kinds 1 and 2 return whatever
 * launchSaveCard and joinScreenForm return.
 */
public final class DeferredSubmitAction implements Function0 {
    public final CoroutineScope scope;
    /**
     * value holds the order for kind 0, the editor for kind 1 and the status message state for
     * kind 2.
     */
    public final Object value;
    public final MutableState first, second, third;
    public final Object stateOrSuccess;
    /**
     * fourth holds the reload counter for kind 0, the card state for kind 1 and the bad-field
     * counter for kind 2.
     */
    public final MutableState fourth;
    public final int kind;
    /**
     * Kind 0. reload is a MutableIntState kept in the MutableState field fourth and cast back in invoke.
     */
    public DeferredSubmitAction(
        JSONObject order,
        CoroutineScope scope,
        AppState state,
        MutableState bookings,
        MutableState message,
        MutableIntState reload,
        MutableState selected
    ) {
        this.value = order;
        this.scope = scope;
        this.stateOrSuccess = state;
        this.first = bookings;
        this.second = message;
        this.fourth = reload;
        this.third = selected;
        kind = 0;
    }
    /**
     * Kind 1: the editor goes into value and card into fourth. Busy, message and ok fill first,
     * second and third in that order.
     */
    public DeferredSubmitAction(
        CoroutineScope scope, AppState state, Ed editor,
        MutableState busy,
        MutableState message,
        MutableState ok, MutableState card) {
        kind = 1;
        this.scope = scope;
        this.stateOrSuccess = state;
        this.value = editor;
        this.first = busy;
        this.second = message;
        this.third = ok;
        this.fourth = card;
    }
    /**
     * Kind 2. statusMessage goes into value and success into stateOrSuccess, so both are cast back to
     * MutableState in invoke.
     */
    public DeferredSubmitAction(
        CoroutineScope scope,
        MutableState first,
        MutableState second,
        MutableState third,
        MutableState statusMessage,
        MutableState success,
        MutableIntState badField
    ) {
        kind = 2;
        this.scope = scope;
        this.first = first;
        this.second = second;
        this.third = third;
        this.value = statusMessage;
        this.stateOrSuccess = success;
        this.fourth = badField;
    }
    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 falls to the default branch, and only kind 2 is ever set by a
        // constructor.
        switch (kind) {
            case 0: {
                MutableState message = this.second;
                MutableState bookings = this.first;
                DeleteAppointmentContentKt.deleteAndClose(
                    (JSONObject) this.value,
                    this.scope,
                    (AppState) this.stateOrSuccess,
                    bookings,
                    message,
                    (MutableIntState) this.fourth,
                    this.third
                ); return Unit.INSTANCE;
            }
            case 1:
                // The fields are passed in the order they were stored: busy, message, ok, then
                // card.
                return CardEditorKt.launchSaveCard(
                    this.scope, (AppState) this.stateOrSuccess,
                    (Ed) this.value,
                    this.first, this.second, this.third,
                    this.fourth
                );
            default: {
                MutableState third = this.third;
                MutableState statusMessage = (MutableState) this.value;
                return JoinKt.joinScreenForm(
                    this.scope,
                    this.first, this.second, third, statusMessage,
                    (MutableState) this.stateOrSuccess, (MutableIntState) this.fourth
                );
            }
        }
    }
}
