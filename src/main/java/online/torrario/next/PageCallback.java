/*
 * Forwards one argument to one of five content builders, with the four captured values cast to the
 * types that builder takes. Kinds 0 to 3 take a LazyListScope and return Unit. Any other kind
 * takes a DisposableEffectScope and returns the result of createLifecycleEffect. Two constructors
 * fix kind 1 and kind 3. The general constructor takes kind last, and each of them fills the
 * fields in its own argument order, so a value's position in the call decides which field it lands
 * in.
 */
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

public final class PageCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds the kind 3 variant, for rewardsListContent.
     */
    public PageCallback(MutableState first, MutableState second, AppState third, CoroutineScope fourth) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds above 3, and negative ones, go to the default case.
        switch (this.kind) {
            case 0:
                CoroutineScope scope = (CoroutineScope) this.fourth;
                LazyListScope list = (LazyListScope) obj;
                // For kind 0, first must be an IntRef, third the AppState and fourth the scope.
                PagesKt.moreTabContent((IntRef) this.first, (AppState) this.third, scope, list); return Unit.INSTANCE;
            case 1:
                LazyListScope devicesList = (LazyListScope) obj;
                CoroutineScope devicesScope = (CoroutineScope) this.fourth;
                // For kind 1, third is the AppState, first a MutableState, fourth the scope and
                // second a MutableIntState.
                PagesKt.devicesSubListContent((AppState) this.third, (MutableState) this.first, devicesScope, (MutableIntState) this.second, devicesList); return Unit.INSTANCE;
            case 2:
                LazyListScope menuList = (LazyListScope) obj;
                String note = (String) this.third;
                Context context = (Context) this.second;
                // For kind 2, first is a List, third the note, second the Context and fourth a
                // String.
                PagesKt.infoSubContent((List) this.first, note, context, (String) this.fourth, menuList); return Unit.INSTANCE;
            case 3:
                CoroutineScope rewardsScope = (CoroutineScope) this.fourth;
                LazyListScope rewardsList = (LazyListScope) obj;
                MutableState message = (MutableState) this.second;
                AppState appState = (AppState) this.third;
                // Passes first, then the message from second, then the state, the scope and the
                // list.
                PartnerKt.rewardsListContent((MutableState) this.first, message, appState, rewardsScope, rewardsList); return Unit.INSTANCE;
            default:
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                Context effectContext = (Context) this.third;
                MutableIntState taps = (MutableIntState) this.second;
                // In the default case, first must be a LifecycleOwner, third a Context, and second
                // and fourth MutableIntStates.
                return TapShareKt.createLifecycleEffect((LifecycleOwner) this.first, effectContext, taps, (MutableIntState) this.fourth, effectScope);
        }
    }

    /**
     * The order is first, third, second, fourth, unlike the field order, so kinds 0, 2 and 4
     * must pass arguments in this order.
     */
    public PageCallback(Object first, Object third, Object second, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * The argument order third, first, fourth, second matches the order in which kind 1 passes
     * these values to devicesSubListContent.
     */
    public PageCallback(AppState third, MutableState first, CoroutineScope fourth, MutableIntState second) {
        this.kind = 1;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
    }
}
