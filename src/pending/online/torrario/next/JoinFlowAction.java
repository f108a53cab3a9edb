package online.torrario.next;

import m3.v_2;

/**
 * Ten K.h0_2 stores are captured: first holds business, then ownerName, email, phone, city, agree,
 * selectedPlanId, existingEmail and statusMessage, and tenth holds success.
 */
public final class JoinFlowAction implements c3.a_2 {
    public final v_2 api;
    public final AppState state;
    public final c3.a_2 action;
    public final K.h0_2 first, second, third, fourth, fifth, sixth, seventh, eighth, ninth;
    public final K.h0_2 tenth;
    public final K.f0_2 callback;
    public JoinFlowAction(
            v_2 api,
            AppState state,
            c3.a_2 action,
            K.h0_2 business,
            K.h0_2 ownerName,
            K.h0_2 email,
            K.h0_2 phone,
            K.h0_2 city,
            K.h0_2 agree,
            K.h0_2 selectedPlanId,
            K.h0_2 existingEmail,
            K.h0_2 statusMessage,
            K.h0_2 success,
            K.f0_2 callback
    ) {
        this.api = api;
        this.state = state;
        this.action = action;
        this.first = business;
        this.second = ownerName;
        this.third = email;
        this.fourth = phone;
        this.fifth = city;
        this.sixth = agree;
        this.seventh = selectedPlanId;
        this.eighth = existingEmail;
        this.ninth = statusMessage;
        this.tenth = success;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // They are passed in capture order. Since all share one type, submitJoin's parameter order
        // must match exactly or the values land in the wrong fields.
        return JoinKt.submitJoin(
            api, state, action, first, second, third, fourth, fifth,
            sixth, seventh, eighth, ninth, tenth, callback
        );
    }
}
