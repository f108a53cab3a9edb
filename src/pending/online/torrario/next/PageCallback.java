package online.torrario.next;

import android.content.Context;

import d3.s_2;

import java.util.List;

import org.json.JSONObject;

/**
 * Runs one of five page-content functions chosen by kind. What each field holds depends on kind,
 * and each branch casts it back.
 */
public final class PageCallback implements c3.c_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object state;
    public final Object callback;

    /**
     * Builds the kind 3 variant, for partnerListContent.
     */
    public PageCallback(K.h0_2 first, K.h0_2 second, AppState state, r3.d_2 callback) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 have their own branch; every other value, 4 included, reaches the lifecycle
        // effect branch. A field of the wrong type for its kind throws ClassCastException here.
        switch (this.kind) {
            case 0:
                r3.d_2 listener = (r3.d_2) this.callback;
                u.q_2 scope = (u.q_2) obj;
                return PagesKt.moreTabContent((s_2) this.first, (AppState) this.state, (JSONObject) this.second, listener, scope);
            case 1:
                u.q_2 devicesScope = (u.q_2) obj;
                r3.d_2 devicesListener = (r3.d_2) this.callback;
                return PagesKt.devicesSubListContent((AppState) this.state, (K.h0_2) this.first, devicesListener, (K.f0_2) this.second, devicesScope);
            case 2:
                u.q_2 menuScope = (u.q_2) obj;
                String text = (String) this.state;
                Context context = (Context) this.second;
                return PagesKt.mainMenuRowItem((List) this.first, text, context, (String) this.callback, menuScope);
            case 3:
                r3.d_2 partnerListener = (r3.d_2) this.callback;
                u.q_2 partnerScope = (u.q_2) obj;
                K.h0_2 secondState = (K.h0_2) this.second;
                AppState appState = (AppState) this.state;
                return PartnerKt.partnerListContent((K.h0_2) this.first, secondState, appState, partnerListener, partnerScope);
            default:
                K.K_2 effectScope = (K.K_2) obj;
                Context context2 = (Context) this.state;
                K.f0_2 firstFlag = (K.f0_2) this.second;
                return TapShareKt.createLifecycleEffect((androidx.lifecycle.t_2) this.first, context2, firstFlag, (K.f0_2) this.callback, effectScope);
        }
    }

    /**
     * The order is first, state, second, callback, unlike the field order, so kinds 0, 2 and 4
     * must pass arguments in this order.
     */
    public PageCallback(Object first, Object state, Object second, Object callback, int kind) {
        this.kind = kind;
        this.first = first;
        this.state = state;
        this.second = second;
        this.callback = callback;
    }

    /**
     * Builds the kind 1 variant, for devicesSubListContent.
     */
    public PageCallback(AppState state, K.h0_2 first, r3.d_2 callback, K.f0_2 second) {
        this.kind = 1;
        this.state = state;
        this.first = first;
        this.callback = callback;
        this.second = second;
    }
}
