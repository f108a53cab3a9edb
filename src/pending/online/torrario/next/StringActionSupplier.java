package online.torrario.next;

import android.content.Context;

/**
 * Pairs a Context with a String and forwards both, in that order, to one of twenty-one actions
 * chosen by index.
 */
public final class StringActionSupplier implements c3.a_2 {
    // Selects which action invoke() runs.
    public final int index;
    public final Context context;
    public final String text;

    /**
     * index comes last. context and text reach the action unchanged.
     */
    public StringActionSupplier(Context context, String text, int index) {
        this.index = index;
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Index numbers do not follow the suffixes of the called methods. For example, 9, 10 and
        // 11 reach lambda$9, lambda$6 and lambda$8, so look up the case rather than inferring it
        // from a name.
        switch (this.index) {
            case 0:
                return BookingsKt$BookingsScreen$2$3$1$3.BookingsScreen$lambda$42$lambda$41$lambda$40(this.context, this.text);
            case 1:
                return BookingsKt$BookingsScreen$2$3$1$3.BookingsScreen$lambda$42$lambda$41$lambda$39(this.context, this.text);
            case 2:
                return BookingsKt$BookingsScreen$2$3$1$3.BookingsScreen$lambda$42$lambda$41$lambda$38(this.context, this.text);
            case 3:
                return CustomerKt$ReferralScreen$1$1$2$1.invoke$lambda$7(this.context, this.text);
            case 4:
                return PagesKt$CardTab$1$1$4.invoke$lambda$5$lambda$4(this.context, this.text);
            case 5:
                return PagesKt$EarnTab$1$1$3.invoke$lambda$8$lambda$7(this.context, this.text);
            case 6:
                return PagesKt$EarnTab$1$1$3.invoke$lambda$8$lambda$6(this.context, this.text);
            case 7:
                return PagesKt$InfoSub$1$1$3.invoke$lambda$7(this.context, this.text);
            case 8:
                return PagesKt$SettingsSub$1$1$2$1.invoke$lambda$7(this.context, this.text);
            case 9:
                return PagesKt$ShareSub$1$1$2.invoke$lambda$11$lambda$10$lambda$9(this.context, this.text);
            case 10:
                return PagesKt$ShareSub$1$1$2.invoke$lambda$11$lambda$10$lambda$6(this.context, this.text);
            case 11:
                return PagesKt$ShareSub$1$1$2.invoke$lambda$11$lambda$10$lambda$8(this.context, this.text);
            case 12:
                return PartnerKt$PartnerIncomeScreen$2$1$6$1.invoke$lambda$37$lambda$36$lambda$35(this.context, this.text);
            case 13:
                return PartnerKt$PartnerIncomeScreen$2$1$6$1.invoke$lambda$37$lambda$36$lambda$34(this.context, this.text);
            case 14:
                return PartnerKt$PartnerMarketingScreen$1$1$6$1.invoke$lambda$25$lambda$24(this.context, this.text);
            case 15:
                return PartnerKt$PartnerPageScreen$1$1$1$1.invoke$lambda$9$lambda$8(this.context, this.text);
            case 16:
                return PartnerKt$PartnerPageScreen$1$1$1$1.invoke$lambda$9$lambda$6(this.context, this.text);
            case 17:
                return PartnerKt$PartnerPageScreen$1$1$1$1.invoke$lambda$9$lambda$7(this.context, this.text);
            case 18:
                return ToolsKt$ToolScreen$3$1$1$6.invoke$lambda$18$lambda$17$lambda$16(this.context, this.text);
            case 19:
                return ToolsKt$ToolScreen$3$1$1$6.invoke$lambda$18$lambda$17$lambda$15(this.context, this.text);
            // Any index outside 0 to 19, including negatives, runs this last tool action.
            default:
                return ToolsKt$ToolScreen$3$1$1$6.invoke$lambda$18$lambda$17$lambda$14(this.context, this.text);
        }
    }
}
