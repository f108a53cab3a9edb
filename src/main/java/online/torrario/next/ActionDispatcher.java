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

/**
 * One class serves four call targets. Each constructor fixes index, and the meaning of target,
 * source, extra, owner and handler differs per constructor, so invoke casts them back according to
 * index.
 */
public final class ActionDispatcher implements Function1 {
    // Selects which action invoke() runs; set by the constructor used.
    public final int index;
    public final Object target;
    public final Object source;
    public final Object extra;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Object owner;
    public final Object handler;

    /**
     * Index 3 is reached through the default branch of invoke.
     */
    public ActionDispatcher(JSONObject target, List source, Context extra, MutableState firstState, MutableState secondState, MutableState owner, MutableState handler) {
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

    public ActionDispatcher(JSONObject target, CoroutineScope source, AppState owner, MutableState firstState, MutableState secondState, MutableIntState handler, MutableState extra) {
        this.index = 1;
        this.target = target;
        this.source = source;
        this.owner = owner;
        this.firstState = firstState;
        this.secondState = secondState;
        this.handler = handler;
        this.extra = extra;
    }

    public ActionDispatcher(CoroutineScope source, MutableState firstState, MutableState secondState, Context target, AppState owner, String extra, Function1 handler) {
        this.index = 2;
        this.source = source;
        this.firstState = firstState;
        this.secondState = secondState;
        this.target = target;
        this.owner = owner;
        this.extra = extra;
        this.handler = handler;
    }

    public ActionDispatcher(CoroutineScope source, String extra, AppState owner, JSONObject target, MutableState firstState, MutableState secondState, MutableIntState handler) {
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
