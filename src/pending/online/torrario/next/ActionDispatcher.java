package online.torrario.next;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import org.json.JSONObject;

/**
 * One class serves four call targets. Each constructor fixes index, and the meaning of target,
 * source, extra, owner and handler differs per constructor, so invoke casts them back according to
 * index.
 */
public final class ActionDispatcher implements c3.c_2 {
    // Selects which action invoke() runs; set by the constructor used.
    public final int index;
    public final Object target;
    public final Object source;
    public final Object extra;
    public final K.h0_2 firstState;
    public final K.h0_2 secondState;
    public final Object owner;
    public final Object handler;

    /**
     * Index 3 is reached through the default branch of invoke.
     */
    public ActionDispatcher(JSONObject target, List source, Context extra, K.h0_2 firstState, K.h0_2 secondState, K.h0_2 owner, K.h0_2 handler) {
        this.index = 3;
        this.target = target;
        this.source = source;
        this.extra = extra;
        this.firstState = firstState;
        this.secondState = secondState;
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts the fields to exactly the types its constructor stored. Reading them
        // with another index's casts would throw ClassCastException.
        switch (this.index) {
            case 0:
                return BookingsKt.onSubmitBody$lambda$1((r3.d_2) this.source, (String) this.extra, (AppState) this.owner, (JSONObject) this.target, this.firstState, this.secondState, (K.f0_2) this.handler, (JSONObject) obj);
            case 1:
                return BookingsKt.onRequestNote$lambda$11$lambda$10((JSONObject) this.target, (r3.d_2) this.source, (AppState) this.owner, this.firstState, this.secondState, (K.f0_2) this.handler, (K.h0_2) this.extra, (String) obj);
            case 2:
                // The argument must be a Uri here, a JSONObject for index 0, a String for index 1
                // and a u.q_2 for index 3.
                return CardEditorKt.EditCardScreen$lambda$13$lambda$12((r3.d_2) this.source, this.firstState, this.secondState, (Context) this.target, (AppState) this.owner, (String) this.extra, (c3.c_2) this.handler, (Uri) obj);
            default:
                return CustomerKt.buildCustomerList$lambda$1((JSONObject) this.target, (List) this.source, (Context) this.extra, this.firstState, this.secondState, (K.h0_2) this.owner, (K.h0_2) this.handler, (u.q_2) obj);
        }
    }

    public ActionDispatcher(JSONObject target, r3.d_2 source, AppState owner, K.h0_2 firstState, K.h0_2 secondState, K.f0_2 handler, K.h0_2 extra) {
        this.index = 1;
        this.target = target;
        this.source = source;
        this.owner = owner;
        this.firstState = firstState;
        this.secondState = secondState;
        this.handler = handler;
        this.extra = extra;
    }

    public ActionDispatcher(r3.d_2 source, K.h0_2 firstState, K.h0_2 secondState, Context target, AppState owner, String extra, c3.c_2 handler) {
        this.index = 2;
        this.source = source;
        this.firstState = firstState;
        this.secondState = secondState;
        this.target = target;
        this.owner = owner;
        this.extra = extra;
        this.handler = handler;
    }

    public ActionDispatcher(r3.d_2 source, String extra, AppState owner, JSONObject target, K.h0_2 firstState, K.h0_2 secondState, K.f0_2 handler) {
        this.index = 0;
        this.source = source;
        this.extra = extra;
        this.owner = owner;
        this.target = target;
        this.firstState = firstState;
        this.secondState = secondState;
        this.handler = handler;
    }
}
