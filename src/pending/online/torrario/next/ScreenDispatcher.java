package online.torrario.next;

import runtime.ComposeContext;

import functions.BiCallback;

/**
 * Covers many screen bodies that share the (state, index, composer, changed) signature. Kinds 0 to
 * 21 each map to one body, and anything else maps to the last.
 */
public final class ScreenDispatcher implements BiCallback {
    // selects which screen composable this instance recomposes
    public final int kind;
    public final AppState state;
    public final int index;

    public ScreenDispatcher(AppState state, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        // Unboxing a null changed flag throws NullPointerException before any body runs.
        int changed = (Integer) changedArg;
        // Callers depend on this numbering, so inserting or reordering a case shifts every screen
        // after it.
        switch (this.kind) {
            case 0:
                return JoinKt.planCardItem(state, index, composer, changed);
            case 1:
                return JoinKt.planCardScreen(state, index, composer, changed);
            case 2:
                return MainActivityKt.renderShell(state, index, composer, changed);
            case 3:
                return MotionKt.modeSwitchRecompose(state, index, composer, changed);
            case 4:
                return MotionKt.topBarRecompose(state, index, composer, changed);
            case 5:
                return PagesKt.cardTabEntry(state, index, composer, changed);
            case 6:
                return PagesKt.settingsSubEntry(state, index, composer, changed);
            case 7:
                return PagesKt.shareSubEntry(state, index, composer, changed);
            case 8:
                return PagesKt.leadsTabEntry(state, index, composer, changed);
            case 9:
                return PagesKt.moreTabEntry(state, index, composer, changed);
            case 10:
                return PagesKt.devicesSubContent(state, index, composer, changed);
            case 11:
                return PagesKt.statsTabEntry(state, index, composer, changed);
            case 12:
                return PagesKt.tappySubEntry(state, index, composer, changed);
            case 13:
                return PagesKt.learnSubEntry(state, index, composer, changed);
            case 14:
                return PagesKt.earnTabEntry(state, index, composer, changed);
            case 15:
                return PagesKt.ratesSubContent(state, index, composer, changed);
            case 16:
                return PagesKt.partnerMoreTabEntry(state, index, composer, changed);
            case 17:
                return PagesKt.notifSubEntry(state, index, composer, changed);
            case 18:
                return ScreensKt.loginScreenAt(state, index, composer, changed);
            case 19:
                return TapShareKt.tapShareSubEntry(state, index, composer, changed);
            case 20:
                return UpdaterKt.redrawUpdateDialog(state, index, composer, changed);
            case 21:
                return UpdaterKt.restartUpdateDialog(state, index, composer, changed);
            // Catches kind 22 and any out-of-range kind, including negatives.
            default:
                return UpdaterKt.reenterUpdateDialog(state, index, composer, changed);
        }
    }
}
