package online.torrario.next;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/**
 * The constructor fixes kind. first, second and seventh are untyped because their contents change
 * by kind, for example seventh holds email, state or errState.
 */
public final class MultiScreenAction implements Function0 {
    public final Object first, second;
    public final MutableState third, fourth, fifth, sixth;
    public final Object seventh;
    public final MutableState eighth;
    public final int kind;

    // case 0.
    public MultiScreenAction(String bookingKind, Function1 onSubmit, MutableState date, MutableState time, MutableState name, MutableState phone, MutableState email, MutableState service) {
        kind = 0;
        this.first = bookingKind;
        this.second = onSubmit;
        this.third = date;
        this.fourth = time;
        this.fifth = name;
        this.sixth = phone;
        this.seventh = email;
        this.eighth = service;
    }
    // case 1.
    public MultiScreenAction(CoroutineScope scope, JSONObject order, AppState state, MutableState address, MutableState pin, MutableState message, MutableState edit, MutableIntState reload) {
        kind = 1;
        this.first = scope;
        this.second = order;
        this.seventh = state;
        this.third = address;
        this.fourth = pin;
        this.fifth = message;
        this.sixth = edit;
        this.eighth = reload;
    }
    // case 2.
    public MultiScreenAction(CoroutineScope scope, MutableState emailState, MutableState passState, AppState state, MutableState codeState, MutableState needCodeState, MutableState errState, MutableState busyState) {
        kind = 2;
        this.first = scope;
        this.third = emailState;
        this.fourth = passState;
        this.second = state;
        this.fifth = codeState;
        this.sixth = needCodeState;
        this.seventh = errState;
        this.eighth = busyState;
    }
    /**
     * Locals below are named after the matching constructor parameters. Each argument position
     * receives whatever that kind's constructor stored in the slot read.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableState name = this.fifth;
                MutableState phone = this.sixth;
                BookingsKt.submitBooking(
                    (String) first, (Function1) second, third, fourth, name,
                    phone, (MutableState) seventh, eighth
                ); return Unit.INSTANCE;
            }
            case 1: {
                // For kind 1, fourth holds the pin parameter and sixth holds edit.
                MutableState pin = this.fourth;
                MutableState message = this.fifth;
                MutableState edit = this.sixth;
                return CustomerKt.launchAddressSave(
                    (CoroutineScope) first,
                    (JSONObject) second,
                    (AppState) seventh, third,
                    pin, message, edit,
                    (MutableIntState) eighth
                );
            }
            default: {
                CoroutineScope scope = (CoroutineScope) this.first;
                // For kind 2, fifth holds the codeState parameter and eighth holds busyState.
                MutableState codeState = this.fifth;
                MutableState needCodeState = this.sixth;
                return ScreensKt.signIn(
                    scope, third, fourth, (AppState) second, codeState, needCodeState,
                    (MutableState) seventh, eighth
                );
            }
        }
    }
}
