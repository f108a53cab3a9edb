/*
 * Click callbacks for a marketing asset that either download it with a JSON payload or share it
 * with a string payload, both using the asset id, context, file string, coroutine scope and app
 * state. Each constructor fixes kind and the payload's type together, so the cast in each branch
 * matches what was stored.
 */
package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import org.json.JSONObject;

public final class PartnerMarketingThunk implements Function0 {
    // selects which click handler this instance forwards to
    public final int kind;
    public final int id;
    public final Context context;
    public final String file;
    /**
     * Holds a JSONObject for kind 0 and a String for kind 1, as set by the two constructors.
     */
    public final Object payload;
    public final CoroutineScope scope;
    public final AppState state;

    public PartnerMarketingThunk(int id, Context context, String file, JSONObject payload, CoroutineScope scope, AppState state) {
        this.kind = 0;
        this.id = id;
        this.context = context;
        this.file = file;
        this.payload = payload;
        this.scope = scope;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        // kind is only ever 0 or 1, so the default branch is the share path.
        switch (this.kind) {
            case 0:
                MarketingItemCardContentKt.downloadAsset(id, context, file, (JSONObject) payload, scope, state);
                return Unit.INSTANCE;
            default:
                // Argument order differs from the JSON branch: scope and state come before
                // context and file.
                MarketingItemCardContentKt.shareAsset(id, scope, state, context, file, (String) payload);
                return Unit.INSTANCE;
        }
    }

    public PartnerMarketingThunk(int id, CoroutineScope scope, AppState state, Context context, String file, String payload) {
        this.kind = 1;
        this.id = id;
        this.scope = scope;
        this.state = state;
        this.context = context;
        this.file = file;
        this.payload = payload;
    }
}
