package online.torrario.next;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Card body for one permission row: title, reason, and then a note, "Allowed" or an Allow button.
 */
final class PermRowCard implements Function3 {
    final PermRow $r;
    final boolean $on;
    final Context $ctx;
    final ManagedActivityResultLauncher $launcher;
    final MutableState $pending$delegate;

    public PermRowCard(PermRow row, boolean granted, Context context, ManagedActivityResultLauncher launcher, MutableState pendingState) {
        $r = row;
        $on = granted;
        $ctx = context;
        $launcher = launcher;
        $pending$delegate = pendingState;
    }

    public static Unit onAllowClick(PermRow row, Context context, ManagedActivityResultLauncher launcher, MutableState pendingState) {
        return onPermissionClickImpl(row, context, launcher, pendingState);
    }

    /**
     * A null perm is reached only by the notifications row below API 33, since the other null-perm
     * rows carry a note and never show Allow.
     */
    private static final Unit onPermissionClickImpl(PermRow $row, final Context $context, ManagedActivityResultLauncher $launcher, MutableState pendingState) {
        final String perm = $row.getPerm();
        if (perm == null) {
            // Flag 268435456 is FLAG_ACTIVITY_NEW_TASK. It is needed when the context is not an
            // Activity.
            $context.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", $context.getPackageName()).addFlags(268435456));
        } else {
            // Set before launching, so the result callback knows which row asked.
            PermsKt.setPendingKey(pendingState, $row.getKey());
            Activity activityScanForActivity = $context instanceof Activity ? (Activity) $context : null;
            // Every row except notifications always uses the launcher. Notifications go to
            // settings instead when asked once before, the context is an Activity and no rationale
            // is due, because the system dialog may not show again.
            if (activityScanForActivity == null || activityScanForActivity.shouldShowRequestPermissionRationale(perm) || !Notifier.INSTANCE.asked($context) || !Intrinsics.areEqual($row.getKey(), "notif")) {
                $launcher.launch(perm);
            } else {
                final Context $context2 = $context;
                ((Activity) $context).startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", $context2.getPackageName()).addFlags(268435456));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnScope Card, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(Card, "$this$Card");
        // Skips recomposition when nothing captured has changed.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        final PermRow row = $r;
        final boolean granted = $on;
        final Context context = $ctx;
        final ManagedActivityResultLauncher launcher = $launcher;
        final MutableState pendingState = $pending$delegate;
        $composer.startReplaceGroup(1460850857);
        // The click handler is rebuilt when row, context or launcher changes. The pending
        // state is a stable object.
        boolean changed = $composer.changed(row) | $composer.changedInstance(context) | $composer.changedInstance(launcher);
        Object value$iv = $composer.rememberedValue();
        if (changed || value$iv == Composer.Companion.getEmpty()) {
            value$iv = (Function0) () -> onAllowClick(row, context, launcher, pendingState);
            $composer.updateRememberedValue(value$iv);
        }
        Function0 onAllow = (Function0) value$iv;
        $composer.endReplaceGroup();
        PermsNoteKt.PermCard(row.getTitle(), row.getWhy(), row.getNote(), granted, onAllow, $composer, 0);
    }
}
