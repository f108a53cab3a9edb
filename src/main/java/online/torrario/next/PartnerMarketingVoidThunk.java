package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;



/**
 * Same handler owner as PartnerMarketingThunk but with no payload. Kind 0 runs the primary click,
 * and any other value runs the secondary one.
 */
public final class PartnerMarketingVoidThunk implements Function0 {
    // selects which click handler this instance forwards to
    public final int kind;
    public final int id;
    public final Context context;
    public final String name;
    public final CoroutineScope manager;
    public final AppState state;

    /**
     * kind is stored as given and is not range-checked.
     */
    public PartnerMarketingVoidThunk(int id, Context context, String name, CoroutineScope manager, AppState state, int kind) {
        this.kind = kind;
        this.id = id;
        this.context = context;
        this.name = name;
        this.manager = manager;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MarketingItemCardContentKt.copyAssetText(id, context, name, manager, state); return Unit.INSTANCE;
            default:
                MarketingItemCardContentKt.sendAssetOnWhatsApp(id, context, name, manager, state); return Unit.INSTANCE;
        }
    }
}
