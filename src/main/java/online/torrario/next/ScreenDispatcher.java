/*
 * Recomposition callbacks that re-run one whole screen or dialog composable for the shared
 * AppState, picked by kind. Each instance keeps the state, its changed mask and kind; on invoke it
 * casts the first argument to Composer, unboxes the second, and calls the chosen body with the
 * mask's lowest bit set through updateChangedFlags. Every body takes the same three arguments, so
 * a new case only needs another kind value and a body of the same shape.
 */
package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



/**
 * Covers many screen bodies that share the (state, changed, composer, force) signature. Kinds 0 to
 * 21 each map to one body, and anything else maps to the last.
 */
public final class ScreenDispatcher implements Function2 {
    // selects which screen composable this instance recomposes
    public final int kind;
    /**
     * Passed unchanged to every body; the dispatcher never reads or replaces it.
     */
    public final AppState state;
    /**
     * Changed mask captured when the callback was made; invoke ORs in 1, so a stored 4 becomes 5
     * before it goes through updateChangedFlags.
     */
    public final int changed;

    /**
     * kind is stored as given; values of 22 and up, or below 0, reach the default branch.
     */
    public ScreenDispatcher(AppState state, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing a null force flag throws NullPointerException before any body runs.
        int force = (Integer) changedArg;
        switch (this.kind) {
            // Kinds 0 and 1 both re-run PlanCard.
            case 0:
                JoinKt.PlanCard(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 1:
                JoinKt.PlanCard(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 2:
                // Kind 2 re-runs Shell, the only body here taken from MainActivityKt.
                MainActivityKt.Shell(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 3:
                // Kinds 3 and 4 call ModeSwitch and TopBar from MotionKt.
                MotionKt.ModeSwitch(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 4:
                MotionKt.TopBar(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 5:
                CardTabHeaderKt.CardTab(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 6:
                // Kinds 6 and 8 to 17 all call bodies from PagesKt, while 7 and 19 call ShareSub
                // and TapShareSub from their own files.
                PagesKt.SettingsSub(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 7:
                ShareQrItemKt.ShareSub(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 8:
                PagesKt.LeadsTab(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 9:
                PagesKt.MoreTab(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 10:
                PagesKt.DevicesSub(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 11:
                PagesKt.StatsTab(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 12:
                PagesKt.TappySub(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 13:
                PagesKt.LearnSub(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 14:
                PagesKt.EarnTab(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 15:
                PagesKt.RatesSub(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 16:
                PagesKt.PartnerMoreTab(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 17:
                PagesKt.NotifSub(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 18:
                ScreensKt.LoginScreen(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 19:
                TapShareKt.TapShareSub(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 20:
                UpdaterKt.UpdateDialog(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            // Kinds 20 and 21 and every kind outside 0 to 21 re-run UpdateDialog.
            case 21:
                UpdaterKt.UpdateDialog(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            default:
                UpdaterKt.UpdateDialog(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
        }
    }
}
