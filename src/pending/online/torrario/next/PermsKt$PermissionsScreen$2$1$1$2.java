package online.torrario.next;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * List footer with a button that opens this app's system details page, where any permission can be
 * changed.
 */
final class PermsKt$PermissionsScreen$2$1$1$2 implements c3.f_2 {
    final Context $ctx;

    public PermsKt$PermissionsScreen$2$1$1$2(Context context) {
        $ctx = context;
    }

    public static Q2.n_2 openAppSettings(Context context) {
        return openAppSettingsImpl(context);
    }

    private static final Q2.n_2 openAppSettingsImpl(final Context $ctx) {
        // The package: URI selects this app's page. The NEW_TASK flag allows starting from a
        // non-Activity context.
        $ctx.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + $ctx.getPackageName())).addFlags(268435456));
        return Q2.n_2.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((u.c_2) obj, (K.m_2) obj2, ((Number) obj3).intValue());
        return Q2.n_2.a;
    }

    public final void invoke(u.c_2 item, K.m_2 $composer, int $changed) {
        d3.j_2.e(item, "$this$item");
        if (($changed & 17) == 16 && ((K.q_2) $composer).B()) {
            ((K.q_2) $composer).P();
            return;
        }
        ((K.q_2) $composer).U(-2049757621);
        boolean changedInstance = ((K.q_2) $composer).h($ctx);
        final Context context = $ctx;
        Object value$iv = ((K.q_2) $composer).K();
        if (changedInstance || value$iv == K.l_2.a) {
            value$iv = (c3.a_2) () -> openAppSettings(context);
            ((K.q_2) $composer).e0(value$iv);
        }
        c3.a_2 onClick = (c3.a_2) value$iv;
        ((K.q_2) $composer).p(false);
        PartnerKt.PPill("Open phone app settings", false, onClick, (K.q_2) $composer, 54);
    }
}
