/*
 * Turns an integer kind, fixed at construction, into one navigation step on the captured AppState.
 * Most kinds pass a fixed overlay key to setOverlay. Kinds 23 and 25 hand the state to helper
 * methods instead. Every value outside 0 to 28 closes the overlay through PagesKt.closeOverlay.
 * Several keys repeat under different kinds, for example "sub:notif" for 7, 9 and 28 and "p:bank"
 * for 22 and 24, so one destination can be reached through more than one kind.
 */
package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback of the form {@code () -> method(capturedState)};
 * {@code kind} selects the method.
 */
public final class StateThunk implements Function0 {
    /**
     * The constructor does not range-check kind, so a negative or unknown value is accepted and
     * only shows up at invoke, where it closes the overlay.
     */
    public final int kind; // call selector
    public final online.torrario.next.AppState state;

    public StateThunk(online.torrario.next.AppState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // For example, new StateThunk(state, 18).invoke() calls state.setOverlay("p:rewards") and
        // returns Unit.INSTANCE, while kind 29 or -1 takes the default branch and calls
        // closeOverlay.
        switch (kind) {
            case 0:
                // Kinds 0 to 8 belong to the More tab.
                state.setOverlay("sub:settings"); return Unit.INSTANCE;
            case 1:
                state.setOverlay("sub:devices"); return Unit.INSTANCE;
            case 2:
                state.setOverlay("legal"); return Unit.INSTANCE;
            case 3:
                state.setOverlay("edit"); return Unit.INSTANCE;
            case 4:
                state.setOverlay("sub:tap"); return Unit.INSTANCE;
            case 5:
                state.setOverlay("sub:share"); return Unit.INSTANCE;
            case 6:
                state.setOverlay("sub:plan"); return Unit.INSTANCE;
            case 7:
                state.setOverlay("sub:notif"); return Unit.INSTANCE;
            case 8:
                state.setOverlay("sub:tappy"); return Unit.INSTANCE;
            case 9:
                // From kind 9 on, the entries belong to the partner More tab. Kinds 17 to 22 open
                // the partner pages in the order of the partner More rows.
                state.setOverlay("sub:notif"); return Unit.INSTANCE;
            case 10:
                state.setOverlay("sub:tappy"); return Unit.INSTANCE;
            case 11:
                state.setOverlay("sub:learn"); return Unit.INSTANCE;
            case 12:
                state.setOverlay("perms"); return Unit.INSTANCE;
            case 13:
                state.setOverlay("sub:settings"); return Unit.INSTANCE;
            case 14:
                state.setOverlay("sub:devices"); return Unit.INSTANCE;
            case 15:
                state.setOverlay("legal"); return Unit.INSTANCE;
            case 16:
                state.setOverlay("p:income"); return Unit.INSTANCE;
            case 17:
                state.setOverlay("p:sales"); return Unit.INSTANCE;
            case 18:
                state.setOverlay("p:rewards"); return Unit.INSTANCE;
            case 19:
                state.setOverlay("p:marketing"); return Unit.INSTANCE;
            case 20:
                state.setOverlay("p:page"); return Unit.INSTANCE;
            case 21:
                state.setOverlay("p:account"); return Unit.INSTANCE;
            case 22:
                state.setOverlay("p:bank"); return Unit.INSTANCE;
            case 23:
                // Kind 23 goes through openLegalOverlay, whereas kinds 2 and 15 set the "legal"
                // key themselves.
                SettingsLegalItem.Companion.openLegalOverlay(state); return Unit.INSTANCE;
            case 24:
                // Kind 24 repeats kind 22's key, so changing one case leaves the other unchanged.
                state.setOverlay("p:bank"); return Unit.INSTANCE;
            case 25:
                // Kind 25 reaches the bank setup through openBankSetup rather than setting
                // "p:bank" directly as kinds 22 and 24 do.
                PartnerIncomeCardItem.openBankSetup(state); return Unit.INSTANCE;
            case 26:
                state.setOverlay("sub:share"); return Unit.INSTANCE;
            case 27:
                state.setOverlay("tool:bookings"); return Unit.INSTANCE;
            case 28:
                state.setOverlay("sub:notif"); return Unit.INSTANCE;
            default:
                PagesKt.closeOverlay(state); return Unit.INSTANCE;
        }
    }
}
