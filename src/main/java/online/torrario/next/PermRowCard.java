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
 * scope body for one permission row: title, reason, and then a note, "Allowed" or an Allow button.
 */
final class PermRowCard implements Function3 {
    final PermRow row;
    final boolean granted;
    final Context ctx;
    final ManagedActivityResultLauncher launcher;
    final MutableState pending;

    public PermRowCard(PermRow row, boolean granted, Context context, ManagedActivityResultLauncher launcher, MutableState pending) {
        this.row = row;
        this.granted = granted;
        ctx = context;
        this.launcher = launcher;
        this.pending = pending;
    }

    public static Unit onAllowClick(PermRow row, Context context, ManagedActivityResultLauncher launcher, MutableState pending) {
        return onPermissionClickImpl(row, context, launcher, pending);
    }

    /**
     * A null perm is reached only by the notifications row below API 33, since the other null-perm
     * rows carry a note and never show Allow.
     */
    private static final Unit onPermissionClickImpl(PermRow row, final Context context, ManagedActivityResultLauncher launcher, MutableState pending) {
        final String perm = row.getPerm();
        if (perm == null) {
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
            context.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            // Set before launching, so the result callback knows which row asked.
            PermsKt.setPendingKey(pending, row.getKey());
            Activity activity = context instanceof Activity ? (Activity) context : null;
            // Every row except notifications always uses the launcher. Notifications go to
            // settings instead when asked once before, the context is an Activity and no rationale
            // is due, because the system dialog may not show again.
            if (activity == null || activity.shouldShowRequestPermissionRationale(perm) || !Notifier.INSTANCE.asked(context) || !Intrinsics.areEqual(row.getKey(), "notif")) {
                launcher.launch(perm);
            } else {
                activity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        // Skips recomposition when nothing captured has changed.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        final PermRow row = this.row;
        final boolean granted = this.granted;
        final Context context = this.ctx;
        final ManagedActivityResultLauncher launcher = this.launcher;
        final MutableState pending = this.pending;
        composer.startReplaceGroup(1460850857);
        // The click handler is rebuilt when row, context or launcher changes. The pending
        // state is a stable object.
        boolean inputsChanged = composer.changed(row) | composer.changedInstance(context) | composer.changedInstance(launcher);
        Object rememberedOnAllow = composer.rememberedValue();
        if (inputsChanged || rememberedOnAllow == Composer.Companion.getEmpty()) {
            rememberedOnAllow = (Function0) () -> onAllowClick(row, context, launcher, pending);
            composer.updateRememberedValue(rememberedOnAllow);
        }
        Function0 onAllow = (Function0) rememberedOnAllow;
        composer.endReplaceGroup();
        PermsNoteKt.PermCard(row.getTitle(), row.getWhy(), row.getNote(), granted, onAllow, composer, 0);
    }
}
