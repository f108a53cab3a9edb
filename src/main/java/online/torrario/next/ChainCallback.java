/*
 * Wraps one of two calls as a one-argument function, with kind fixed by the chosen constructor.
 * Kind 0 passes its four lists, state and country names, with a LazyListScope, to statsTabContent.
 * Kind 1 passes a coroutine scope, state, Context and three MutableStates, with a picked Uri, to
 * pagePhotoPicked. Only state is typed; the other captured values are Object and are cast back in
 * invoke.
 */
package online.torrario.next;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import org.json.JSONObject;

public final class ChainCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final AppState state;

    public final Object fifth;

    /**
     * Fixes kind 0, storing sources in third and countryNames in fifth.
     */
    public ChainCallback(List views, List labels, List sources, List countries, AppState state, JSONObject countryNames) {
        this.kind = 0;
        this.first = views;
        this.second = labels;
        this.third = sources;
        this.fourth = countries;
        this.state = state;
        this.fifth = countryNames;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind is only ever 0 or 1, since just the two constructors set it, so default handles
        // kind 1.
        switch (this.kind) {
            case 0:
                LazyListScope list = (LazyListScope) obj;
                List views = (List) this.first;
                List labels = (List) this.second;
                List countries = (List) this.fourth;
                // Passes the arguments in the order views, labels, sources, countries, state,
                // country names, list.
                PagesKt.statsTabContent(views, labels, (List) this.third, countries, this.state, (JSONObject) this.fifth, list); return Unit.INSTANCE;
            default:
                Uri uri = (Uri) obj;
                CoroutineScope scope = (CoroutineScope) this.first;
                MutableState busy = (MutableState) this.third;
                MutableState message = (MutableState) this.fourth;
                // The fifth field, the ok state, goes after the message state and before the Uri.
                PartnerKt.pagePhotoPicked(scope, this.state, (Context) this.second, busy, message, (MutableState) this.fifth, uri); return Unit.INSTANCE;
        }
    }

    /**
     * Here first is the scope and second a Context, unlike kind 0, so the raw fields only make
     * sense together with kind.
     */
    public ChainCallback(CoroutineScope scope, AppState state, Context context, MutableState busy, MutableState message, MutableState ok) {
        this.kind = 1;
        this.first = scope;
        this.state = state;
        this.second = context;
        this.third = busy;
        this.fourth = message;
        this.fifth = ok;
    }
}
