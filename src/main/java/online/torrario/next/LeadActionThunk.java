package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Zero-argument callback over a coroutine scope, a JSON object and the app state —
 * the lead screen's mark-read and delete handlers.
 */
public final class LeadActionThunk implements Function0 {
    public final int kind; // selects handler
    public final CoroutineScope scope;
    public final org.json.JSONObject json;
    public final AppState state;

    /**
     * The mapping is reversed: this (json, state) order yields kind 1, the delete handler, while
     * the (state, json) order below yields kind 0.
     */
    public LeadActionThunk(CoroutineScope scope, org.json.JSONObject json, AppState state) {
        this.kind = 1;
        this.scope = scope;
        this.json = json;
        this.state = state;
    }

    /**
     * The (state, json) order selects markLeadRead.
     */
    public LeadActionThunk(CoroutineScope scope, AppState state, org.json.JSONObject json) {
        this.kind = 0;
        this.scope = scope;
        this.state = state;
        this.json = json;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MarkReadChipKt.markLeadRead(scope, state, json); return Unit.INSTANCE;
            default:
                DeleteChipKt.deleteLead(scope, state, json); return Unit.INSTANCE;
        }
    }
}
