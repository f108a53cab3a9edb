/*
 * Bundles the captured arguments of four different one-argument callbacks into one Function1, and
 * the constructor used decides which of four Kotlin screen functions invoke calls. Each
 * constructor fixes index and fills the same seven untyped slots. invoke casts those slots back to
 * the types its branch needs and forwards them together with the call's argument. Because the
 * slots mean different things per index, a value stored in the wrong slot still compiles and fails
 * with ClassCastException only when invoke runs. Indexes 0 to 2 return the called function's
 * result, and index 3 returns Unit.
 */
package online.torrario.next;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import org.json.JSONObject;

public final class ActionDispatcher implements Function1 {
    // Selects which action invoke() runs; set by the constructor used.
    public final int index;
    /**
     * target is a JSONObject for indexes 0, 1 and 3 but a Context for index 2. The other slots
     * vary the same way: extra, for example, is a String for 0 and 2, a MutableState for 1 and a
     * Context for 3.
     */
    public final Object target;
    public final Object source;
    public final Object extra;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Object owner;
    public final Object handler;

    /**
     * The parameter order matches the argument order of ordersListContent, so orders, list and
     * context land in target, source and extra, and the four states follow in call order.
     */
    public ActionDispatcher(JSONObject orders, List list, Context context, MutableState message, MutableState edit, MutableState address, MutableState pin) {
        this.index = 3;
        this.target = orders;
        this.source = list;
        this.extra = context;
        this.firstState = message;
        this.secondState = edit;
        this.owner = address;
        this.handler = pin;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return BookingsKt.onSubmitBody((CoroutineScope) this.source, (String) this.extra, (AppState) this.owner, (JSONObject) this.target, this.firstState, this.secondState, (MutableIntState) this.handler, (JSONObject) obj);
            case 1:
                return BookingsKt.onRequestNote((JSONObject) this.target, (CoroutineScope) this.source, (AppState) this.owner, this.firstState, this.secondState, (MutableIntState) this.handler, (MutableState) this.extra, (String) obj);
            case 2:
                // The argument must be a Uri here, a JSONObject for index 0, a String for index 1
                // and a LazyListScope for index 3.
                return CardEditorKt.uploadPicked((CoroutineScope) this.source, this.firstState, this.secondState, (Context) this.target, (AppState) this.owner, (String) this.extra, (Function1) this.handler, (Uri) obj);
            default:
                CustomerKt.ordersListContent((JSONObject) this.target, (List) this.source, (Context) this.extra, this.firstState, this.secondState, (MutableState) this.owner, (MutableState) this.handler, (LazyListScope) obj); return Unit.INSTANCE;
        }
    }

    /**
     * sheet is stored in extra, which case 1 passes as a MutableState after reload and just before
     * the String argument.
     */
    public ActionDispatcher(JSONObject target, CoroutineScope scope, AppState state, MutableState message, MutableState list, MutableIntState reload, MutableState sheet) {
        this.index = 1;
        this.target = target;
        this.source = scope;
        this.owner = state;
        this.firstState = message;
        this.secondState = list;
        this.handler = reload;
        this.extra = sheet;
    }

    public ActionDispatcher(CoroutineScope scope, MutableState busy, MutableState error, Context context, AppState state, String imageKind, Function1 onUrl) {
        this.index = 2;
        this.source = scope;
        this.firstState = busy;
        this.secondState = error;
        this.target = context;
        this.owner = state;
        this.extra = imageKind;
        this.handler = onUrl;
    }

    public ActionDispatcher(CoroutineScope scope, String bookingKind, AppState state, JSONObject target, MutableState message, MutableState sheet, MutableIntState reload) {
        this.index = 0;
        this.source = scope;
        this.extra = bookingKind;
        this.owner = state;
        this.target = target;
        this.firstState = message;
        this.secondState = sheet;
        this.handler = reload;
    }
}
