package online.torrario.next;

/**
 * kind comes from the caller, so its meaning is positional. Inserting or reordering a case shifts
 * the target for every existing creator.
 */
public final class StateScreenLambda implements c3.a_2 {
    public final AppState state;
    public final int kind;
    public StateScreenLambda(AppState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    /**
     * A kind outside 0 to 28, including a negative one, falls through to openPermissions rather
     * than failing.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CustomerKt$OffersScreen$1$1$1$1.showEditOverlay(state);
            case 1: return CustomerKt$ReferralScreen$1$1$1$1.openPlansOverlay(state);
            case 2: return CustomerKt$TeamScreen$1$1$1$1.showPlansOverlay(state);
            // Cases 3 to 20 all call the same holder class. Callers choose the method by kind
            // number, not by the method's suffix.
            case 3: return MainActivityKt$Root$8$2.clearOverlayAt1(state);
            case 4: return MainActivityKt$Root$8$2.clearOverlayAt5(state);
            case 5: return MainActivityKt$Root$8$2.clearOverlayAt7(state);
            case 6: return MainActivityKt$Root$8$2.clearOverlayAt9(state);
            case 7: return MainActivityKt$Root$8$2.clearOverlayAt11(state);
            case 8: return MainActivityKt$Root$8$2.clearOverlayAt13(state);
            case 9: return MainActivityKt$Root$8$2.clearOverlayAt15(state);
            case 10: return MainActivityKt$Root$8$2.clearOverlayAt17(state);
            case 11: return MainActivityKt$Root$8$2.clearOverlayAt19(state);
            case 12: return MainActivityKt$Root$8$2.clearOverlayAt21(state);
            case 13: return MainActivityKt$Root$8$2.clearOverlayAt23(state);
            case 14: return MainActivityKt$Root$8$2.clearOverlayAt25(state);
            case 15: return MainActivityKt$Root$8$2.clearOverlayAt27(state);
            case 16: return MainActivityKt$Root$8$2.clearOverlayAt29(state);
            case 17: return MainActivityKt$Root$8$2.clearOverlayAt31(state);
            case 18: return MainActivityKt$Root$8$2.clearOverlayAt33(state);
            case 19: return MainActivityKt$Root$8$2.clearOverlayAt36(state);
            case 20: return MainActivityKt$Root$8$2.clearOverlayAt3(state);
            case 21: return PagesKt$CardTab$1$1$1.openEdit(state);
            case 22: return PagesKt$CardTab$1$1$4.openShareSheet(state);
            case 23: return PagesKt$CardTab$1$1$4.openEdit(state);
            case 24: return PagesKt$CardTab$1$1$4.openTapSheet(state);
            case 25: return PagesKt$CardTab$1$1$5.openStatsTab(state);
            case 26: return PagesKt$CardTab$1$1$7.selectLeadsTab(state);
            case 27: return PagesKt$CardTab$1$1$8.openTappyOverlay(state);
            case 28: return PagesKt$MoreTab$1$10.openTutorials(state);
            default: return PagesKt$MoreTab$1$11.openPermissions(state);
        }
    }
}
