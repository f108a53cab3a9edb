/*
 * Packs up to three captured values and an index into one Function1, so nine unrelated callbacks
 * share one class: list builders, a text input handler, a chart drawer and a permission result
 * handler. The fields are untyped, and each branch of invoke casts them and the call argument to
 * what its target needs. A value stored under the wrong index therefore fails only at call time,
 * with ClassCastException. Branches 0 to 7 return Unit, and the default returns
 * onPermissionResult's result.
 */
package online.torrario.next;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import kotlin.jvm.internal.Ref.IntRef;

import java.util.List;

import org.json.JSONObject;

public final class MultiTaskFunction implements Function1 {
    // Selects which action invoke() runs.
    public final int index;
    /**
     * The meaning of first depends on index: it is a JSONObject for 0, 1 and 7, a MutableState for
     * 2, an Animatable for 3, a MutableIntState for 4, a Section for 5, an IntRef for 6 and a
     * Context for the default.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiTaskFunction(Object first, Object second, Object third, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                CustomerKt.offersListContent((JSONObject) this.first, (List) this.second, (LazyListScope) obj); return Unit.INSTANCE;
            case 1:
                CustomerKt.teamListContent((JSONObject) this.first, (LazyListScope) obj); return Unit.INSTANCE;
            case 2:
                JoinKt.onJoinTextInput((MutableState) this.first, (MutableState) this.second, (String) obj); return Unit.INSTANCE;
            case 3:
                // Reads the current Float from the State in third on each call, so every draw uses
                // that State's latest value.
                MotionKt.drawAreaChart((List) this.second, (Animatable) this.first, (Float) ((State) this.third).getValue(), (DrawScope) obj); return Unit.INSTANCE;
            case 4:
                PagesKt.tappySubContent((AppState) this.third, (MutableIntState) this.first, (Context) this.second, (LazyListScope) obj); return Unit.INSTANCE;
            case 5:
                PagesKt.sectionItems((Section) this.first, (MutableIntState) this.second, (MutableState) this.third, (LazyListScope) obj); return Unit.INSTANCE;
            case 6:
                PagesKt.partnerMoreTabContent((IntRef) this.first, (AppState) this.third, (CoroutineScope) this.second, (LazyListScope) obj); return Unit.INSTANCE;
            case 7:
                PartnerKt.marketingFilterItems((List) this.second, (JSONObject) this.first, (JSONObject) this.third, (LazyListScope) obj); return Unit.INSTANCE;
            default:
                // The argument is unboxed from Boolean, so a null throws NullPointerException.
                return PermsKt.onPermissionResult((Context) this.first, (MutableIntState) this.second, (MutableState) this.third, ((Boolean) obj).booleanValue());
        }
    }

    public MultiTaskFunction(Object first, AppState third, Object second, int index) {
        this.index = index;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * The parameter order, second then first then third, matches the argument order of cases 3 and
     * 7.
     */
    public MultiTaskFunction(List second, Object first, Object third, int index) {
        this.index = index;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Fixed to index 4, which reads third as AppState, first as MutableIntState and second as Context.
     */
    public MultiTaskFunction(AppState third, MutableIntState first, Context second) {
        this.index = 4;
        this.third = third;
        this.first = first;
        this.second = second;
    }
}
