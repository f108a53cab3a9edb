/*
 * Lets the customer detail screen hand customerDetailItems to a list builder as a one-argument
 * callback. Construction captures eleven values, and each invoke passes them together with the
 * supplied LazyListScope, then returns Unit.
 */
package online.torrario.next;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import org.json.JSONObject;

/**
 * Defers customerDetailItems until its LazyListScope argument is available. All other arguments are fixed
 * at construction and forwarded in declaration order.
 */
public final class CustomerCallback implements Function1 {
    public final JSONObject json;
    public final AppState appState;
    public final String link;
    public final Context context;
    public final CoroutineScope scope;
    /**
     * name, contact, message, ok and delete are all MutableState, while reloadState is a
     * MutableIntState, so the compiler catches a swapped argument only for reloadState.
     */
    public final MutableState name;
    public final MutableState contact;
    public final MutableState message;
    public final MutableState ok;
    public final MutableIntState reloadState;
    public final MutableState delete;

    /**
     * No argument is checked for null here, so a missing value shows up only when
     * customerDetailItems uses it.
     */
    public CustomerCallback(JSONObject json, AppState appState, String link, Context context, CoroutineScope scope, MutableState name, MutableState contact, MutableState message, MutableState ok, MutableIntState reloadState, MutableState delete) {
        this.json = json;
        this.appState = appState;
        this.link = link;
        this.context = context;
        this.scope = scope;
        this.name = name;
        this.contact = contact;
        this.message = message;
        this.ok = ok;
        this.reloadState = reloadState;
        this.delete = delete;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a LazyListScope fails the cast with ClassCastException before
        // customerDetailItems runs.
        CustomerKt.customerDetailItems(this.json, this.appState, this.link, this.context, this.scope, this.name, this.contact, this.message, this.ok, this.reloadState, this.delete, (LazyListScope) obj);
        // Unit is returned whatever customerDetailItems yields, so callers get no result through
        // this callback.
        return Unit.INSTANCE;
    }
}
