package online.torrario.next;

import H.Q0_2;

import K.t0_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Card body for one permission row: title, reason, and then a note, "Allowed" or an Allow button.
 */
final class PermsKt$PermissionsScreen$2$1$1$1$1 implements c3.f_2 {
    final PermRow $r;
    final boolean $on;
    final Context $ctx;
    final e.i_2 $launcher;
    final K.h0_2 $pending$delegate;

    public PermsKt$PermissionsScreen$2$1$1$1$1(PermRow row, boolean granted, Context context, e.i_2 launcher, K.h0_2 pendingState) {
        $r = row;
        $on = granted;
        $ctx = context;
        $launcher = launcher;
        $pending$delegate = pendingState;
    }

    public static Q2.n_2 onAllowClick(PermRow row, Context context, e.i_2 launcher, K.h0_2 pendingState) {
        return onPermissionClickImpl(row, context, launcher, pendingState);
    }

    /**
     * A null perm is reached only by the notifications row below API 33, since the other null-perm
     * rows carry a note and never show Allow.
     */
    private static final Q2.n_2 onPermissionClickImpl(PermRow $row, final Context $context, e.i_2 $launcher, K.h0_2 pendingState) {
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
            if (activityScanForActivity == null || activityScanForActivity.shouldShowRequestPermissionRationale(perm) || !Notifier.INSTANCE.asked($context) || !d3.j_2.a($row.getKey(), "notif")) {
                $launcher.a(perm);
            } else {
                final Context $context2 = $context;
                ((Activity) $context).startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", $context2.getPackageName()).addFlags(268435456));
            }
        }
        return Q2.n_2.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((t.x_2) obj, (K.m_2) obj2, ((Number) obj3).intValue());
        return Q2.n_2.a;
    }

    public final void invoke(t.x_2 Card, K.m_2 $composer, int $changed) {
        d3.j_2.e(Card, "$this$Card");
        // Skips recomposition when nothing captured has changed.
        if (($changed & 17) == 16 && ((K.q_2) $composer).B()) {
            ((K.q_2) $composer).P();
            return;
        }
        W.f_2 alignmentVertical = W.b_2.s;
        final PermRow row = $r;
        final boolean granted = $on;
        final Context context = $ctx;
        final e.i_2 launcher = $launcher;
        final K.h0_2 pendingState = $pending$delegate;
        W.l_2 modifierCompanion2 = W.l_2.a;
        t.Q_2 rowMeasurePolicy = t.P_2.a(t.j_2.a, alignmentVertical, $composer, 48);
        int hashCodeC = ((K.q_2) $composer).P;
        t0_2 compositionLocalMapM = ((K.q_2) $composer).m();
        W.o_2 modifierD = W.a_2.d($composer, modifierCompanion2);
        v0.j_2.h.getClass();
        v0.n_2 nodeFactory = v0.i_2.b;
        ((K.q_2) $composer).Y();
        if (((K.q_2) $composer).O) {
            ((K.q_2) $composer).l(nodeFactory);
        } else {
            ((K.q_2) $composer).h0();
        }
        v0.h_2 setMeasurePolicy = v0.i_2.e;
        K.d_2.S($composer, setMeasurePolicy, rowMeasurePolicy);
        v0.h_2 setLocalMap = v0.i_2.d;
        K.d_2.S($composer, setLocalMap, compositionLocalMapM);
        v0.h_2 setCompositeKeyHash = v0.i_2.f;
        if (((K.q_2) $composer).O || !d3.j_2.a(((K.q_2) $composer).K(), Integer.valueOf(hashCodeC))) {
            D.m_2.o(hashCodeC, (K.q_2) $composer, hashCodeC, setCompositeKeyHash);
        }
        v0.h_2 setModifier = v0.i_2.c;
        K.d_2.S($composer, setModifier, modifierD);
        W.o_2 modifierA = t.S_2.a(modifierCompanion2);
        t.w_2 columnMeasurePolicy = t.u_2.a(t.j_2.b, W.b_2.u, $composer, 0);
        int hashCodeC2 = ((K.q_2) $composer).P;
        t0_2 compositionLocalMapM2 = ((K.q_2) $composer).m();
        W.o_2 modifier$iv$iv$iv = W.a_2.d($composer, modifierA);
        ((K.q_2) $composer).Y();
        if (((K.q_2) $composer).O) {
            ((K.q_2) $composer).l(nodeFactory);
        } else {
            ((K.q_2) $composer).h0();
        }
        K.d_2.S($composer, setMeasurePolicy, columnMeasurePolicy);
        K.d_2.S($composer, setLocalMap, compositionLocalMapM2);
        if (((K.q_2) $composer).O || !d3.j_2.a(((K.q_2) $composer).K(), Integer.valueOf(hashCodeC2))) {
            D.m_2.o(hashCodeC2, (K.q_2) $composer, hashCodeC2, setCompositeKeyHash);
        }
        K.d_2.S($composer, setModifier, modifier$iv$iv$iv);
        String title = row.getTitle();
        long titleColor = d0.u_2.c;
        J0.y_2 fontWeight = J0.y_2.q;
        Q0_2.b(title, null, titleColor, n0.c_2.G(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 200064, 0, 131026);
        Q0_2.b(row.getWhy(), null, ThemeKt.getMuted(), n0.c_2.G(12), null, null, null, 0L, null, null, n0.c_2.G(17), 0, false, 0, 0, null, null, $composer, 3072, 6, 130034);
        ((K.q_2) $composer).p(true);
        t.c_2.b($composer, androidx.compose.foundation.layout.c_2.n(modifierCompanion2, 10));
        // A note takes precedence over grant state, so these rows show neither "Allowed" nor
        // Allow.
        if (row.getNote() != null) {
            ((K.q_2) $composer).U(1460842231);
            Q0_2.b(row.getNote(), null, ThemeKt.getMint(), n0.c_2.G(11), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199680, 0, 131026);
            ((K.q_2) $composer).p(false);
        } else if (granted) {
            ((K.q_2) $composer).U(1460845722);
            Q0_2.b("Allowed", null, ThemeKt.getMint(), n0.c_2.G(12), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199686, 0, 131026);
            ((K.q_2) $composer).p(false);
        } else {
            ((K.q_2) $composer).U(1460850206);
            ((K.q_2) $composer).U(1460850857);
            // The click handler is rebuilt when row, context or launcher changes. The pending
            // state is a stable object.
            boolean changed = ((K.q_2) $composer).f(row) | ((K.q_2) $composer).h(context) | ((K.q_2) $composer).h(launcher);
            Object value$iv = ((K.q_2) $composer).K();
            if (changed || value$iv == K.l_2.a) {
                value$iv = (c3.a_2) () -> onAllowClick(row, context, launcher, pendingState);
                ((K.q_2) $composer).e0(value$iv);
            }
            c3.a_2 onAllow = (c3.a_2) value$iv;
            ((K.q_2) $composer).p(false);
            PartnerKt.PPill("Allow", true, onAllow, $composer, 54);
            ((K.q_2) $composer).p(false);
        }
        ((K.q_2) $composer).p(true);
    }
}
