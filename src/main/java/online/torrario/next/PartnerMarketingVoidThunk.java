/*
 * Click callbacks for a marketing asset that pass the same id, context, body text, scope and app
 * state to one of two handlers: kind 0 copies the asset text, and any other kind goes to the send
 * handler.
 */
package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;



public final class PartnerMarketingVoidThunk implements Function0 {
    // selects which click handler this instance forwards to
    public final int kind;
    public final int id;
    public final Context context;
    public final String body;
    public final CoroutineScope scope;
    public final AppState state;

    public PartnerMarketingVoidThunk(int id, Context context, String body, CoroutineScope scope, AppState state, int kind) {
        this.kind = kind;
        this.id = id;
        this.context = context;
        this.body = body;
        this.scope = scope;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        // kind comes straight from the constructor, so any value other than 0 takes the send path.
        switch (this.kind) {
            case 0:
                MarketingItemCardContentKt.copyAssetText(id, context, body, scope, state); return Unit.INSTANCE;
            default:
                MarketingItemCardContentKt.sendAssetOnWhatsApp(id, context, body, scope, state); return Unit.INSTANCE;
        }
    }
}
