package online.torrario.next;

/**
 * One state holder, with twenty-six actions chosen by index. Each action takes only that holder.
 */
public final class ActionSupplier implements c3.a_2 {
    // Selects which action invoke() runs.
    public final int index;
    public final K.h0_2 state;

    /**
     * index comes last, after state.
     */
    public ActionSupplier(K.h0_2 state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The numbering follows neither screen nor suffix order. For example, 22 and 24 both reach
        // PetsTab, so check the case before reusing an index.
        switch (this.index) {
            case 0:
                return BookingsKt$BookingsScreen$3$6.BookingsScreen$lambda$17$lambda$6(this.state);
            case 1:
                return CardEditorKt$EditCardScreen$6.EditCardScreen$lambda$10(this.state);
            case 2:
                return JoinKt$JoinScreen$2.JoinScreen$lambda$4(this.state);
            case 3:
                return PartnerKt$PartnerMarketingScreen$1$1$1.PartnerMarketingScreen$lambda$2$lambda$0(this.state);
            case 4:
                return PartnerKt$PartnerMarketingScreen$1$1$2.PartnerMarketingScreen$lambda$5(this.state);
            case 5:
                return BookingsKt.BookingsScreen$lambda$34$lambda$33(this.state);
            case 6:
                return BookingsKt.BookingsScreen$lambda$36$lambda$35(this.state);
            case 7:
                return BookingsKt.BookingsScreen$lambda$38$lambda$37(this.state);
            case 8:
                return BookingsKt.BookingsScreen$lambda$42$lambda$41(this.state);
            case 9:
                return Card3DKt.Card3D$lambda$8(this.state);
            case 10:
                return CardEditorKt.EditCardScreen$lambda$29(this.state);
            case 11:
                return CardEditorKt.EditCardScreen$lambda$31(this.state);
            case 12:
                return CardEditorKt.EditCardScreen$lambda$9(this.state);
            case 13:
                return CustomerKt.CustomerScreen$lambda$12(this.state);
            case 14:
                return CustomerKt.CustomerScreen$lambda$10(this.state);
            case 15:
                return CustomerKt.CustomerScreen$lambda$67$lambda$66(this.state);
            case 16:
                return JoinKt.JoinScreen$lambda$21(this.state);
            case 17:
                return JoinKt.JoinScreen$lambda$19(this.state);
            case 18:
                return JoinKt.JoinScreen$lambda$23(this.state);
            case 19:
                return JoinKt.JoinScreen$lambda$6(this.state);
            case 20:
                return JoinKt.JoinScreen$lambda$15(this.state);
            case 21:
                return JoinKt.JoinScreen$lambda$17(this.state);
            case 22:
                return PagesKt.PetsTab$lambda$5(this.state);
            case 23:
                return PagesKt.ProSub$lambda$19$lambda$18(this.state);
            case 24:
                return PagesKt.PetsTab$lambda$3(this.state);
            // Any index outside 0 to 24, including negatives, runs this partner marketing action.
            default:
                return PartnerKt.PartnerMarketingScreen$lambda$7(this.state);
        }
    }
}
