/*
 * Lazy-list item content that draws one chip; tapping the chip opens the system
 * application-details screen for this package. The generic invoke unboxes its arguments and calls
 * the typed invoke. The typed invoke remembers the click lambda, keyed on the context instance,
 * and passes it to Chip. The public static openAppSettings forwards to the private implementation,
 * and the remembered lambda calls it.
 */
package online.torrario.next;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * List footer with a button that opens this app's system details page, where any permission can be
 * changed.
 */
final class PermsFooter implements Function3 {
    final Context ctx;

    public PermsFooter(Context context) {
        ctx = context;
    }

    public static Unit openAppSettings(Context context) {
        return openAppSettingsImpl(context);
    }

    private static final Unit openAppSettingsImpl(final Context context) {
        // The package: URI selects this app's page. The NEW_TASK flag allows starting from a
        // non-Activity context.
        context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // The body is skipped only when the mask has the 16 bit set and the 1 bit clear and the
        // composer allows skipping. The chip then keeps what it drew last time.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The replace group brackets the remembered slot, so rememberedValue reads the lambda
        // stored here on the previous composition.
        composer.startReplaceGroup(-2049757621);
        boolean changedInstance = composer.changedInstance(ctx);
        final Context context = this.ctx;
        Object rememberedOnClick = composer.rememberedValue();
        // Empty marks the first composition, when no lambda is stored yet. A different context
        // instance also replaces the lambda, so a click never uses an earlier context.
        if (changedInstance || rememberedOnClick == Composer.Companion.getEmpty()) {
            rememberedOnClick = (Function0) () -> openAppSettings(context);
            composer.updateRememberedValue(rememberedOnClick);
        }
        Function0 onClick = (Function0) rememberedOnClick;
        composer.endReplaceGroup();
        // false is the chip's on flag, so the chip is drawn unselected.
        WidgetsKt.Chip("Open phone app settings", false, onClick, composer, 54);
    }
}
