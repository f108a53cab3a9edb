package online.torrario.next;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The three kinds differ only in which composable they call. Every field is forwarded unchanged.
 */
public final class PartnerPairLambda implements Function2 {
    public final AppState state;
    public final boolean enabled;
    public final Function0 action;
    public final int start, end;
    public final int kind;
    public PartnerPairLambda(
            AppState state,
            boolean enabled,
            Function0 action,
            int start,
            int end,
            int kind
    ) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.action = action;
        this.start = start;
        this.end = end;
    }

    /**
     * p2 is unboxed from Integer, so a null p2 throws NullPointerException and a non-Integer
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer p1c = (Composer) p1;
                int i1c = (Integer) p2;
                int start = this.start;
                int end = this.end;
                PartnerKt.PartnerMarketingScreen(state, enabled, action, p1c, RecomposeScopeImplKt.updateChangedFlags(start | 1), end);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer p1c = (Composer) p1;
                int i1c = (Integer) p2;
                int start = this.start;
                int end = this.end;
                PartnerKt.PartnerIncomeScreen(state, enabled, action, p1c, RecomposeScopeImplKt.updateChangedFlags(start | 1), end);
                return Unit.INSTANCE;
            }
            // Kind 2 and any unlisted value render the rewards screen.
            default: {
                Composer p1c = (Composer) p1;
                int i1c = (Integer) p2;
                int start = this.start;
                int end = this.end;
                PartnerKt.PartnerRewardsScreen(state, enabled, action, p1c, RecomposeScopeImplKt.updateChangedFlags(start | 1), end);
                return Unit.INSTANCE;
            }
        }
    }
}
