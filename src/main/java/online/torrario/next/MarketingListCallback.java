package online.torrario.next;

import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import org.json.JSONObject;

/**
 * Captures the marketing library screen for listing: kind holds the type, category the topic, query the
 * search and friendName the friend.
 */
public final class MarketingListCallback implements Function1 {
    public final Context context;
    public final JSONObject library;
    public final CoroutineScope scope;
    public final MutableState kind, category, query, friendName;
    public final String link;
    public final boolean loading;
    public final AppState state;
    public MarketingListCallback(
            JSONObject library,
            boolean loading,
            MutableState kind,
            MutableState category,
            MutableState query,
            MutableState friendName,
            String link,
            CoroutineScope scope,
            AppState state,
            Context context
    ) {
        this.library = library;
        this.loading = loading;
        this.kind = kind;
        this.category = category;
        this.query = query;
        this.friendName = friendName;
        this.link = link;
        this.scope = scope;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1) {
        LazyListScope list = (LazyListScope) p1;
        CoroutineScope scope = this.scope;
        AppState state = this.state;
        // The stores are forwarded as kind to friendName, in constructor order, and p1 must be a
        // LazyListScope or the cast throws.
        PartnerKt.marketingListContent(library, loading, kind, category, query, friendName, link, scope, state, context, list);
        return Unit.INSTANCE;
    }
}
