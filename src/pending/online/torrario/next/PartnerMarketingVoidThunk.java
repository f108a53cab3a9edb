package online.torrario.next;

import android.content.Context;

import functions.Action;

import tasks.TaskScope;

/**
 * Same handler owner as PartnerMarketingThunk but with no payload. Kind 0 runs the primary click,
 * and any other value runs the secondary one.
 */
public final class PartnerMarketingVoidThunk implements Action {
    // selects which click handler this instance forwards to
    public final int kind;
    public final int id;
    public final Context context;
    public final String name;
    public final TaskScope manager;
    public final AppState state;

    /**
     * kind is stored as given and is not range-checked.
     */
    public PartnerMarketingVoidThunk(int id, Context context, String name, TaskScope manager, AppState state, int kind) {
        this.kind = kind;
        this.id = id;
        this.context = context;
        this.name = name;
        this.manager = manager;
        this.state = state;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PartnerKt$PartnerMarketingScreen$1$1$6$1.onPrimaryClick(id, context, name, manager, state);
            default:
                return PartnerKt$PartnerMarketingScreen$1$1$6$1.onSecondaryClick(id, context, name, manager, state);
        }
    }
}
