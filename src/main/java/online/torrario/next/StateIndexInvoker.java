package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable bridge capturing the app state, a callback and a
 * {@code changed} bitmask; {@code kind} selects the screen function it forwards to.
 */
public final class StateIndexInvoker implements Function2 {
    public final int kind; // call selector
    public final online.torrario.next.AppState state;
    public final Function0 onClose;
    /**
     * This captured int is forwarded to each screen ahead of the composer. The per-call force
     * value arrives separately through invoke.
     */
    public final int changed;

    public StateIndexInvoker(online.torrario.next.AppState state, Function0 onClose, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both arguments are cast before dispatch, so a wrong composer type or a null force
        // fails alike for every kind.
        Composer composer = (Composer) composerArg;
        int force = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                BookingsKt.BookingsScreen(state, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                CardEditorKt.EditCardScreen(state, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                CustomerKt.AutosScreen(state, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                // Kinds 2 to 6 all go to the CustomerKt screens with identical arguments; only the
                // target screen differs.
                CustomerKt.OffersScreen(state, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                CustomerKt.OrdersScreen(state, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                CustomerKt.ReferralScreen(state, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 6:
                CustomerKt.TeamScreen(state, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 7:
                PartnerKt.PartnerSalesScreen(state, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 8:
                PartnerKt.PartnerAccountScreen(state, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 9:
                PartnerKt.PartnerBankScreen(state, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 10:
                PartnerKt.PartnerPageScreen(state, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Kind 11 and any unlisted value rebuild the permissions screen.
            default:
                return PermsKt.restartScreen(state, onClose, changed, composer, force);
        }
    }
}
