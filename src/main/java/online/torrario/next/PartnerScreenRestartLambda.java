/*
 * Restart callback for the partner screens. Compose calls it with a Composer and a boxed int, and
 * it calls the marketing, income or rewards screen again with the state, embedded flag, close
 * callback and bit masks captured when it was built. The kind field is fixed at construction and
 * picks the screen, so one class serves all three call sites.
 */
package online.torrario.next;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The three kinds differ only in which composable they call. Every field is forwarded unchanged.
 */
public final class PartnerScreenRestartLambda implements Function2 {
    public final AppState state;
    public final boolean embedded;
    public final Function0 onClose;
    /**
     * Both masks come from the original call. defaults goes back to the screen as given, while
     * changed is altered only by the force bit added before the call.
     */
    public final int changed, defaults;
    /**
     * 0 selects the marketing screen and 1 the income screen.
     */
    public final int kind;
    public PartnerScreenRestartLambda(
            AppState state,
            boolean embedded,
            Function0 onClose,
            int changed,
            int defaults,
            int kind
    ) {
        this.kind = kind;
        this.state = state;
        this.embedded = embedded;
        this.onClose = onClose;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * p2 is unboxed from Integer, so a null p2 throws NullPointerException and a non-Integer
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int force = (Integer) p2;
                int changed = this.changed;
                int defaults = this.defaults;
                // ORing 1 sets the lowest bit of the changed mask, which Compose reads as a forced
                // call, so the restarted screen runs its body instead of skipping. The other two
                // cases do the same.
                PartnerKt.PartnerMarketingScreen(state, embedded, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int force = (Integer) p2;
                int changed = this.changed;
                int defaults = this.defaults;
                PartnerKt.PartnerIncomeScreen(state, embedded, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            // Kind 2 and any unlisted value render the rewards screen.
            default: {
                Composer composer = (Composer) p1;
                int force = (Integer) p2;
                int changed = this.changed;
                int defaults = this.defaults;
                PartnerKt.PartnerRewardsScreen(state, embedded, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
