package online.torrario.next;

/**
 * Zero-argument callback of the form {@code () -> method(capturedState)};
 * {@code kind} selects the method.
 */
public final class StateThunk implements c3.a_2 {
    public final int kind; // synthetic dispatch
    public final online.torrario.next.AppState state;

    /**
     * kind is taken as given. Values 0 to 28 map to named handlers, and everything else, negatives
     * included, closes the overlay.
     */
    public StateThunk(online.torrario.next.AppState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kinds 0 to 8 belong to the More tab. The numbering does not follow the handler
                // class suffixes, so 12, 13 and 14 come before 2.
                return PagesKt$MoreTab$1$12.openSettings(state);
            case 1:
                return PagesKt$MoreTab$1$13.openDevices(state);
            case 2:
                return PagesKt$MoreTab$1$14.openLegal(state);
            case 3:
                return PagesKt$MoreTab$1$2.openEdit(state);
            case 4:
                return PagesKt$MoreTab$1$4.openTapSub(state);
            case 5:
                return PagesKt$MoreTab$1$5.openShareSub(state);
            case 6:
                return PagesKt$MoreTab$1$7.openPlanSub(state);
            case 7:
                return PagesKt$MoreTab$1$8.openNotifSub(state);
            case 8:
                return PagesKt$MoreTab$1$9.openTappySub(state);
            case 9:
                // From kind 9 on, the entries belong to the partner More tab. Kinds 17 to 22 all
                // call openOverlay and differ only by their owning class.
                return PagesKt$PartnerMoreTab$1$10.openNotifications(state);
            case 10:
                return PagesKt$PartnerMoreTab$1$11.openTappy(state);
            case 11:
                return PagesKt$PartnerMoreTab$1$12.openTutorials(state);
            case 12:
                return PagesKt$PartnerMoreTab$1$13.openPermissions(state);
            case 13:
                return PagesKt$PartnerMoreTab$1$14.openSettings(state);
            case 14:
                return PagesKt$PartnerMoreTab$1$15.openDevices(state);
            case 15:
                return PagesKt$PartnerMoreTab$1$16.openLegal(state);
            case 16:
                return PagesKt$PartnerMoreTab$1$3.openIncome(state);
            case 17:
                return PagesKt$PartnerMoreTab$1$4.openOverlay(state);
            case 18:
                return PagesKt$PartnerMoreTab$1$5.openOverlay(state);
            case 19:
                return PagesKt$PartnerMoreTab$1$6.openOverlay(state);
            case 20:
                return PagesKt$PartnerMoreTab$1$7.openOverlay(state);
            case 21:
                return PagesKt$PartnerMoreTab$1$8.openOverlay(state);
            case 22:
                return PagesKt$PartnerMoreTab$1$9.openOverlay(state);
            case 23:
                return PagesKt$SettingsSub$1$1$3.openLegalOverlay(state);
            case 24:
                return PartnerKt$PartnerAccountScreen$1$1$3$1.setBankOverlay(state);
            case 25:
                return PartnerKt$PartnerIncomeScreen$2$1$4$1.openBankSetup(state);
            case 26:
                return TapShareKt$TapShareSub$3$1$7.showShareOverlay(state);
            case 27:
                return CardEditorKt.bookingSection(state);
            case 28:
                return MotionKt.openNotifications(state);
            // Kind 29 or any out-of-range value calls closeOverlay, so a wrong kind closes the
            // overlay rather than throwing.
            default:
                return PagesKt.closeOverlay(state);
        }
    }
}
