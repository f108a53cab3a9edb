package online.torrario.next;

import m3.v_2;

import org.json.JSONObject;

/**
 * The overload used fixes kind, and each kind reuses the same fields for different values. The
 * casts in invoke hold only because each constructor fills its slots with the types its branch
 * expects.
 */
public final class DeferredAction2 implements c3.a_2 {
    public final v_2 source;
    public final Object value;
    public final K.h0_2 first, second, third;
    public final Object context;
    public final K.h0_2 fourth;
    public final int kind;
    /**
     * Kind 0. reload is a K.f0_2 kept in the K.h0_2 field fourth and cast back in invoke.
     */
    public DeferredAction2(
        JSONObject order,
        v_2 scope,
        AppState state,
        K.h0_2 orders,
        K.h0_2 inFlight,
        K.f0_2 reload,
        K.h0_2 error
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
    public DeferredAction2(
        v_2 scope, AppState state, Ed card,
        K.h0_2 saving,
        K.h0_2 editCard,
        K.h0_2 fieldError, K.h0_2 status) {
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
     * K.h0_2 in invoke.
     */
    public DeferredAction2(
        v_2 source,
        K.h0_2 first,
        K.h0_2 second,
        K.h0_2 third,
        K.h0_2 statusMessage,
        K.h0_2 success,
        K.f0_2 onJoined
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
                K.h0_2 inFlight = this.second;
                K.h0_2 orders = this.first;
                return BookingsKt$BookingsScreen$3$6.deleteAppointment(
                    (JSONObject) this.value,
                    this.source,
                    (AppState) this.context,
                    orders,
                    inFlight,
                    (K.f0_2) this.fourth,
                    this.third
                );
            }
            case 1:
                return CardEditorKt.editorSection(
                    this.source, (AppState) this.context,
                    (Ed) this.value,
                    this.first, this.second, this.third,
                    this.fourth
                );
            // Only kind 2 reaches this branch, because no constructor sets any other value.
            default: {
                K.h0_2 third = this.third;
                K.h0_2 statusMessage = (K.h0_2) this.value;
                return JoinKt.joinScreenForm(
                    this.source,
                    this.first, this.second, third, statusMessage,
                    (K.h0_2) this.context, (K.f0_2) this.fourth
                );
            }
        }
    }
}
