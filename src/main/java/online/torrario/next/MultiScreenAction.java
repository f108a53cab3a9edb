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
 * by kind, for example seventh holds customerJson, state or screen.
 */
public final class MultiScreenAction implements Function0 {
    public final Object first, second;
    public final MutableState third, fourth, fifth, sixth;
    public final Object seventh;
    public final MutableState eighth;
    public final int kind;

    // case 0.
    public MultiScreenAction(String token, Function1 register, MutableState status, MutableState name, MutableState error, MutableState inFlight, MutableState customerJson, MutableState screen) {
        kind = 0;
        this.first = token;
        this.second = register;
        this.third = status;
        this.fourth = name;
        this.fifth = error;
        this.sixth = inFlight;
        this.seventh = customerJson;
        this.eighth = screen;
    }
    // case 1.
    public MultiScreenAction(CoroutineScope scope, JSONObject address, AppState state, MutableState error, MutableState inFlight, MutableState orders, MutableState editing, MutableIntState callback) {
        kind = 1;
        this.first = scope;
        this.second = address;
        this.seventh = state;
        this.third = error;
        this.fourth = inFlight;
        this.fifth = orders;
        this.sixth = editing;
        this.eighth = callback;
    }
    // case 2.
    public MultiScreenAction(CoroutineScope config, MutableState name, MutableState email, AppState state, MutableState inFlight, MutableState status, MutableState screen, MutableState authError) {
        kind = 2;
        this.first = config;
        this.third = name;
        this.fourth = email;
        this.second = state;
        this.fifth = inFlight;
        this.sixth = status;
        this.seventh = screen;
        this.eighth = authError;
    }
    /**
     * Locals below are named independently of the constructor parameters. Each argument position
     * receives whatever that kind's constructor stored in the slot read.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableState screen = this.fifth;
                MutableState authError = this.sixth;
                BookingsKt.submitBooking(
                    (String) first, (Function1) second, third, fourth, screen,
                    authError, (MutableState) seventh, eighth
                ); return Unit.INSTANCE;
            }
            case 1: {
                // For kind 1, fourth holds the inFlight parameter and sixth holds editing.
                MutableState editing = this.fourth;
                MutableState orders = this.fifth;
                MutableState in = this.sixth;
                return CustomerKt.launchAddressSave(
                    (CoroutineScope) first,
                    (JSONObject) second,
                    (AppState) seventh, third,
                    editing, orders, in,
                    (MutableIntState) eighth
                );
            }
            default: {
                CoroutineScope config = (CoroutineScope) this.first;
                // For kind 2, fifth holds the inFlight parameter and eighth holds authError.
                MutableState authError = this.fifth;
                MutableState status = this.sixth;
                return ScreensKt.signIn(
                    config, third, fourth, (AppState) second, authError, status,
                    (MutableState) seventh, eighth
                );
            }
        }
    }
}
