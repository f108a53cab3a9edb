/*
 * Maps kind to one navigation step on the shared AppState: opening a named overlay, closing one
 * through a RootOverlayLambda helper, or switching tab. Several kinds lead to the same target.
 * Kinds 0, 21 and 23 all open "edit", and kinds 1 and 2 both open "sub:plan". The switch has no
 * error path: any kind outside 0 to 28, negative ones included, falls to the default and opens
 * "perms". Since each case returns directly, exactly one setter or helper runs per call.
 */
package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateScreenLambda implements Function0 {
    public final AppState state;
    public final int kind;
    public StateScreenLambda(AppState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: state.setOverlay("edit"); return Unit.INSTANCE;
            case 1: state.setOverlay("sub:plan"); return Unit.INSTANCE;
            case 2: state.setOverlay("sub:plan"); return Unit.INSTANCE;
            // Kinds 3 to 20 each call a different close helper, one per overlay.
            case 3: RootOverlayLambda.closeLegal(state); return Unit.INSTANCE;
            case 4: RootOverlayLambda.closeEdit(state); return Unit.INSTANCE;
            case 5: RootOverlayLambda.closeIncome(state); return Unit.INSTANCE;
            case 6: RootOverlayLambda.closeSales(state); return Unit.INSTANCE;
            case 7: RootOverlayLambda.closeRewards(state); return Unit.INSTANCE;
            case 8: RootOverlayLambda.closeMarketing(state); return Unit.INSTANCE;
            case 9: RootOverlayLambda.closePage(state); return Unit.INSTANCE;
            case 10: RootOverlayLambda.closeBank(state); return Unit.INSTANCE;
            case 11: RootOverlayLambda.closeAccount(state); return Unit.INSTANCE;
            case 12: RootOverlayLambda.closePerms(state); return Unit.INSTANCE;
            case 13: RootOverlayLambda.closeReferral(state); return Unit.INSTANCE;
            case 14: RootOverlayLambda.closeOrders(state); return Unit.INSTANCE;
            case 15: RootOverlayLambda.closeAutos(state); return Unit.INSTANCE;
            case 16: RootOverlayLambda.closeTeam(state); return Unit.INSTANCE;
            case 17: RootOverlayLambda.closeDeals(state); return Unit.INSTANCE;
            case 18: RootOverlayLambda.closeBookings(state); return Unit.INSTANCE;
            case 19: RootOverlayLambda.closeTool(state); return Unit.INSTANCE;
            case 20: RootOverlayLambda.closeJoin(state); return Unit.INSTANCE;
            case 21: state.setOverlay("edit"); return Unit.INSTANCE;
            case 22: state.setOverlay("sub:share"); return Unit.INSTANCE;
            case 23: state.setOverlay("edit"); return Unit.INSTANCE;
            case 24: state.setOverlay("sub:tap"); return Unit.INSTANCE;
            // Kinds 25 and 26 only change the tab and leave the overlay as it is.
            case 25: state.setTab(2); return Unit.INSTANCE;
            case 26: state.setTab(1); return Unit.INSTANCE;
            case 27: state.setOverlay("sub:tappy"); return Unit.INSTANCE;
            case 28: state.setOverlay("sub:learn"); return Unit.INSTANCE;
            // Reached by kind 29 and by any other unlisted value.
            default: state.setOverlay("perms"); return Unit.INSTANCE;
        }
    }
}
