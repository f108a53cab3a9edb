package online.torrario.next;

import android.content.Context;

import org.json.JSONObject;

/**
 * Defers customerDetailItems until its u.q_2 argument is available. All other arguments are fixed
 * at construction and forwarded in declaration order.
 */
public final class CustomerCallback implements c3.c_2 {
    public final JSONObject json;
    public final AppState appState;
    public final String text;
    public final Context context;
    public final r3.d_2 session;
    public final K.h0_2 firstState;
    public final K.h0_2 secondState;
    public final K.h0_2 thirdState;
    public final K.h0_2 fourthState;
    public final K.f0_2 reloadState;
    public final K.h0_2 fifthState;

    public CustomerCallback(JSONObject json, AppState appState, String text, Context context, r3.d_2 session, K.h0_2 firstState, K.h0_2 secondState, K.h0_2 thirdState, K.h0_2 fourthState, K.f0_2 reloadState, K.h0_2 fifthState) {
        this.json = json;
        this.appState = appState;
        this.text = text;
        this.context = context;
        this.session = session;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.reloadState = reloadState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a u.q_2 fails the cast with ClassCastException before
        // customerDetailItems runs.
        return CustomerKt.customerDetailItems(this.json, this.appState, this.text, this.context, this.session, this.firstState, this.secondState, this.thirdState, this.fourthState, this.reloadState, this.fifthState, (u.q_2) obj);
    }
}
