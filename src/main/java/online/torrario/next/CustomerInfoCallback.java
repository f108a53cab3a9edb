/*
 * Captures the nine values customerInfoItems needs and calls it with them plus the LazyListScope
 * passed to invoke, returning Unit.
 */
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
    public final JSONObject data;
    public final List items;
    public final Context context;
    public final MutableState message;
    /**
     * kinds is forwarded fifth, between message and scope, not next to data.
     */
    public final JSONObject kinds;
    public final CoroutineScope scope;
    public final AppState appState;
    public final MutableIntState reloadState;
    public final MutableState delete;

    /**
     * References are stored without checks, so a null reaches customerInfoItems unchanged.
     */
    public CustomerInfoCallback(JSONObject data, List items, Context context, MutableState message, JSONObject kinds, CoroutineScope scope, AppState appState, MutableIntState reloadState, MutableState delete) {
        this.data = data;
        this.items = items;
        this.context = context;
        this.message = message;
        this.kinds = kinds;
        this.scope = scope;
        this.appState = appState;
        this.reloadState = reloadState;
        this.delete = delete;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a LazyListScope throws ClassCastException at this cast, before
        // customerInfoItems runs.
        CustomerKt.customerInfoItems(this.data, this.items, this.context, this.message, this.kinds, this.scope, this.appState, this.reloadState, this.delete, (LazyListScope) obj);
        // Any result of customerInfoItems is discarded.
        return Unit.INSTANCE;
    }
}
