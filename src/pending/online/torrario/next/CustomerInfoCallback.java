package online.torrario.next;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Defers customerInfoItems until its u.q_2 argument arrives. Two JSONObjects and two state holders
 * share types, so a swapped argument compiles but passes the wrong value. Keep the order matching
 * customerInfoItems.
 */
public final class CustomerInfoCallback implements c3.c_2 {
    public final JSONObject firstJson;
    public final List items;
    public final Context context;
    public final K.h0_2 firstState;
    public final JSONObject secondJson;
    public final r3.d_2 session;
    public final AppState appState;
    public final K.f0_2 reloadState;
    public final K.h0_2 secondState;

    public CustomerInfoCallback(JSONObject firstJson, List items, Context context, K.h0_2 firstState, JSONObject secondJson, r3.d_2 session, AppState appState, K.f0_2 reloadState, K.h0_2 secondState) {
        this.firstJson = firstJson;
        this.items = items;
        this.context = context;
        this.firstState = firstState;
        this.secondJson = secondJson;
        this.session = session;
        this.appState = appState;
        this.reloadState = reloadState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj) {
        return CustomerKt.customerInfoItems(this.firstJson, this.items, this.context, this.firstState, this.secondJson, this.session, this.appState, this.reloadState, this.secondState, (u.q_2) obj);
    }
}
