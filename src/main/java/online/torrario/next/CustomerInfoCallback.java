package online.torrario.next;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Defers customerInfoItems until its LazyListScope argument arrives. Two JSONObjects and two state holders
 * share types, so a swapped argument compiles but passes the wrong value. Keep the order matching
 * customerInfoItems.
 */
public final class CustomerInfoCallback implements Function1 {
    public final JSONObject firstJson;
    public final List items;
    public final Context context;
    public final MutableState firstState;
    public final JSONObject secondJson;
    public final CoroutineScope session;
    public final AppState appState;
    public final MutableIntState reloadState;
    public final MutableState secondState;

    public CustomerInfoCallback(JSONObject firstJson, List items, Context context, MutableState firstState, JSONObject secondJson, CoroutineScope session, AppState appState, MutableIntState reloadState, MutableState secondState) {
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
        CustomerKt.customerInfoItems(this.firstJson, this.items, this.context, this.firstState, this.secondJson, this.session, this.appState, this.reloadState, this.secondState, (LazyListScope) obj);
        return Unit.INSTANCE;
    }
}
