package online.torrario.next;

import kotlin.jvm.functions.Function0;

import android.content.Context;

/**
 * Ten actions that need only a Context, chosen by index.
 */
public final class ContextSupplier implements Function0 {
    // Selects which action invoke() runs.
    public final int index;
    public final Context context;

    public ContextSupplier(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return CustomerKt$AutosScreen$1$1$1$1.AutosScreen$lambda$3$lambda$2$lambda$1(this.context);
            case 1:
                return CustomerKt$OrdersScreen$1$1$1$1.OrdersScreen$lambda$3$lambda$2$lambda$1(this.context);
            case 2:
                return CustomerKt$ReferralScreen$1$1$4$1.ReferralScreen$lambda$6$lambda$5$lambda$4(this.context);
            case 3:
                return CustomerKt$TeamScreen$1$1$2$1.TeamScreen$lambda$3$lambda$2$lambda$1(this.context);
            case 4:
                return PagesKt$EarnTab$1$1$1.EarnTab$lambda$5$lambda$4(this.context);
            case 5:
                return PagesKt$TappySub$1$1$2.TappySub$lambda$15$lambda$14$lambda$13(this.context);
            case 6:
                return PermsKt$PermissionsScreen$2$1$1$2.PermissionsScreen$lambda$3$lambda$2(this.context);
            case 7:
                return TapShareKt$TapShareSub$3$1$3.TapShareSub$lambda$12$lambda$11$lambda$10(this.context);
            // Index 8 counts a served tap with the stored Context instead of running a screen
            // action.
            case 8:
                return CardTagService.countTap(this.context);
            // Any index outside 0 to 8 runs the login screen action.
            default:
                return ScreensKt.LoginScreen$lambda$10(this.context);
        }
    }
}
