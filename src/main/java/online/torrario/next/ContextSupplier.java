/*
 * Binds a Context to an index so that a no-argument callback can open a fixed page, open a system
 * settings screen or count a tap. Every branch uses only the stored Context.
 */
package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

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
                AutosItemContentKt.openAutosSite(this.context); return Unit.INSTANCE;
            case 1:
                // Index 1 opens the card page with an added fragment, and indexes 2 and 3 open the
                // same card page without it.
                WidgetsKt.openUrl(this.context, "https://cards.example/my-card/#nfc"); return Unit.INSTANCE;
            case 2:
                WidgetsKt.openUrl(this.context, "https://cards.example/my-card/"); return Unit.INSTANCE;
            case 3:
                WidgetsKt.openUrl(this.context, "https://cards.example/my-card/"); return Unit.INSTANCE;
            case 4:
                WidgetsKt.openUrl(this.context, "https://cards.example/reseller/"); return Unit.INSTANCE;
            case 5:
                WidgetsKt.openUrl(this.context, "https://app.example/support/"); return Unit.INSTANCE;
            case 6:
                // Returns openAppSettings' own result instead of Unit.
                return PermsFooter.openAppSettings(this.context);
            case 7:
                // Android requires FLAG_ACTIVITY_NEW_TASK when the Context starting an activity is
                // not an Activity, so the flag lets this branch work with an application Context.
                this.context.startActivity(new android.content.Intent(android.provider.Settings.ACTION_NFC_SETTINGS).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)); return Unit.INSTANCE;
            // Index 8 counts a served tap with the stored Context instead of running a screen
            // action.
            case 8:
                return CardTagService.countTap(this.context);
            default:
                WidgetsKt.openUrl(this.context, "https://cards.example/forgot/"); return Unit.INSTANCE;
        }
    }
}
