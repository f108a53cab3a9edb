package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import org.json.JSONObject;

/**
 * Click action for an item. The constructor chosen fixes kind and whether payload is a JSONObject
 * or a String.
 */
public final class PartnerMarketingThunk implements Function0 {
    // selects which click handler this instance forwards to
    public final int kind;
    public final int id;
    public final Context context;
    public final String name;
    public final Object payload;
    public final CoroutineScope manager;
    public final AppState state;

    /**
     * Always kind 0, with a JSONObject payload.
     */
    public PartnerMarketingThunk(int id, Context context, String name, JSONObject payload, CoroutineScope manager, AppState state) {
        this.kind = 0;
        this.id = id;
        this.context = context;
        this.name = name;
        this.payload = payload;
        this.manager = manager;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MarketingItemCardContentKt.downloadAsset(id, context, name, (JSONObject) payload, manager, state);
                return Unit.INSTANCE;
            default:
                // Argument order differs from the JSON branch: manager and state come before
                // context and name.
                MarketingItemCardContentKt.shareAsset(id, manager, state, context, name, (String) payload);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always kind 1, with a String payload. Parameter order differs from the JSON constructor.
     */
    public PartnerMarketingThunk(int id, CoroutineScope manager, AppState state, Context context, String name, String payload) {
        this.kind = 1;
        this.id = id;
        this.manager = manager;
        this.state = state;
        this.context = context;
        this.name = name;
        this.payload = payload;
    }
}
