package online.torrario.next;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import kotlin.jvm.internal.Ref.IntRef;

import java.util.List;

import org.json.JSONObject;

/**
 * Runs one of five page-content functions chosen by kind. What each field holds depends on kind,
 * and each branch casts it back.
 */
public final class PageCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object state;
    public final Object callback;

    /**
     * Builds the kind 3 variant, for rewardsListContent.
     */
    public PageCallback(MutableState first, MutableState second, AppState state, CoroutineScope callback) {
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
                CoroutineScope listener = (CoroutineScope) this.callback;
                LazyListScope scope = (LazyListScope) obj;
                PagesKt.moreTabContent((IntRef) this.first, (AppState) this.state, listener, scope); return Unit.INSTANCE;
            case 1:
                LazyListScope devicesScope = (LazyListScope) obj;
                CoroutineScope devicesListener = (CoroutineScope) this.callback;
                PagesKt.devicesSubListContent((AppState) this.state, (MutableState) this.first, devicesListener, (MutableIntState) this.second, devicesScope); return Unit.INSTANCE;
            case 2:
                LazyListScope menuScope = (LazyListScope) obj;
                String text = (String) this.state;
                Context context = (Context) this.second;
                PagesKt.infoSubContent((List) this.first, text, context, (String) this.callback, menuScope); return Unit.INSTANCE;
            case 3:
                CoroutineScope partnerListener = (CoroutineScope) this.callback;
                LazyListScope partnerScope = (LazyListScope) obj;
                MutableState secondState = (MutableState) this.second;
                AppState appState = (AppState) this.state;
                PartnerKt.rewardsListContent((MutableState) this.first, secondState, appState, partnerListener, partnerScope); return Unit.INSTANCE;
            default:
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                Context context2 = (Context) this.state;
                MutableIntState firstFlag = (MutableIntState) this.second;
                return TapShareKt.createLifecycleEffect((LifecycleOwner) this.first, context2, firstFlag, (MutableIntState) this.callback, effectScope);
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
    public PageCallback(AppState state, MutableState first, CoroutineScope callback, MutableIntState second) {
        this.kind = 1;
        this.state = state;
        this.first = first;
        this.callback = callback;
        this.second = second;
    }
}
