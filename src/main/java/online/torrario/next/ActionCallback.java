/*
 * Dispatches one incoming argument to one of ten handlers, chosen by kind. The fields first and
 * second hold captured values whose types depend on kind, and invoke casts them together with its
 * argument to match. Kinds 0 to 8 run a call and return Unit. Any other kind returns whatever
 * resumeObserverEffect returns. All three fields are final and set once by a constructor.
 */
package online.torrario.next;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind 2, storing key in first and editor in second, the reverse of the argument order.
     */
    public ActionCallback(Ed editor, String key) {
        this.kind = 2;
        this.second = editor;
        this.first = key;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts first, second and obj to the types its handler takes, so a kind paired
        // with values of other types throws ClassCastException here.
        switch (this.kind) {
            case 0:
                CardEditorBookingDaysOff.Companion.addDayOff((JSONArray) this.first, (Ed) this.second, (String) obj); return Unit.INSTANCE;
            case 1:
                ToolsKt.toolItems((List) this.first, (MutableState) this.second, (LazyListScope) obj); return Unit.INSTANCE;
            case 2:
                ((Ed) this.second).set((String) this.first, (String) obj); return Unit.INSTANCE;
            case 3:
                JoinKt.legalRowItem((MutableState) this.first, (MutableIntState) this.second, (LazyListScope) obj); return Unit.INSTANCE;
            case 4:
                MotionKt.tappyGraphicsLayer((State) this.first, (State) this.second, (GraphicsLayerScope) obj); return Unit.INSTANCE;
            case 5:
                PagesKt.settingsSubContent((AppState) this.first, (Context) this.second, (LazyListScope) obj); return Unit.INSTANCE;
            case 6:
                PagesKt.shareSubContent((String) this.first, (Context) this.second, (LazyListScope) obj); return Unit.INSTANCE;
            case 7:
                CoroutineScope scope = (CoroutineScope) this.second;
                PagesKt.notifSubContent((AppState) this.first, scope, (LazyListScope) obj); return Unit.INSTANCE;
            case 8:
                PartnerKt.accountListContent((AppState) this.first, (JSONObject) this.second, (LazyListScope) obj); return Unit.INSTANCE;
            default:
                // Reached by every kind outside 0 to 8, negative ones included, and the only case
                // whose result is not Unit.
                return PermsKt.resumeObserverEffect((LifecycleOwner) this.first, (MutableIntState) this.second, (DisposableEffectScope) obj);
        }
    }

    /**
     * Takes its arguments in the order first, kind, second, and does not check kind, so any value
     * falls through to a case or the default.
     */
    public ActionCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
