package online.torrario.next;

import m3.v_2;

import org.json.JSONObject;

/**
 * The constructor fixes kind. first, second and seventh are untyped because their contents change
 * by kind, for example seventh holds customerJson, state or screen.
 */
public final class MultiScreenAction implements c3.a_2 {
    public final Object first, second;
    public final K.h0_2 third, fourth, fifth, sixth;
    public final Object seventh;
    public final K.h0_2 eighth;
    public final int kind;

    // case 0.
    public MultiScreenAction(String token, c3.c_2 register, K.h0_2 status, K.h0_2 name, K.h0_2 error, K.h0_2 inFlight, K.h0_2 customerJson, K.h0_2 screen) {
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
    public MultiScreenAction(v_2 scope, JSONObject address, AppState state, K.h0_2 error, K.h0_2 inFlight, K.h0_2 orders, K.h0_2 editing, K.f0_2 callback) {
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
    public MultiScreenAction(r3.d_2 config, K.h0_2 name, K.h0_2 email, AppState state, K.h0_2 inFlight, K.h0_2 status, K.h0_2 screen, K.h0_2 authError) {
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
                K.h0_2 screen = this.fifth;
                K.h0_2 authError = this.sixth;
                return BookingsKt$SlotDialog$2.submitBooking(
                    (String) first, (c3.c_2) second, third, fourth, screen,
                    authError, (K.h0_2) seventh, eighth
                );
            }
            case 1: {
                // For kind 1, fourth holds the inFlight parameter and sixth holds editing.
                K.h0_2 editing = this.fourth;
                K.h0_2 orders = this.fifth;
                K.h0_2 in = this.sixth;
                return CustomerKt$OrdersScreen$2$2.launchAddressSave(
                    (v_2) first,
                    (JSONObject) second,
                    (AppState) seventh, third,
                    editing, orders, in,
                    (K.f0_2) eighth
                );
            }
            default: {
                r3.d_2 config = (r3.d_2) this.first;
                // For kind 2, fifth holds the inFlight parameter and eighth holds authError.
                K.h0_2 authError = this.fifth;
                K.h0_2 status = this.sixth;
                return ScreensKt.signIn(
                    config, third, fourth, (AppState) second, authError, status,
                    (K.h0_2) seventh, eighth
                );
            }
        }
    }
}
