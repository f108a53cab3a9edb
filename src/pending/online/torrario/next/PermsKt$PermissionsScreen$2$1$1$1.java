package online.torrario.next;

import android.content.Context;

import java.util.List;

/**
 * Item content for the permission rows. The index it selects from the captured rows list.
 */
final class PermsKt$PermissionsScreen$2$1$1$1 implements c3.g_2 {
    final List<PermRow> $rows;
    final Context $ctx;
    final K.f0_2 $tick$delegate;
    final e.i_2 $launcher;
    final K.h0_2 $pending$delegate;

    public PermsKt$PermissionsScreen$2$1$1$1(List<PermRow> list, Context context, K.f0_2 tickDelegate, e.i_2 launcher, K.h0_2 pendingValue) {
        $rows = list;
        $ctx = context;
        $tick$delegate = tickDelegate;
        $launcher = launcher;
        $pending$delegate = pendingValue;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((u.c_2) obj, ((Number) obj2).intValue(), (K.m_2) obj3, ((Number) obj4).intValue());
        return Q2.n_2.a;
    }

    public final void invoke(u.c_2 items, int it, K.m_2 composer, int $changed) {
        d3.j_2.e(items, "$this$items");
        // Records whether the index changed, for the skip check below.
        if (($changed & 48) == 0) {
            $changed |= ((K.q_2) composer).d(it) ? 32 : 16;
        }
        if (($changed & 145) == 144 && ((K.q_2) composer).B()) {
            ((K.q_2) composer).P();
            return;
        }
        PermRow row = $rows.get(it);
        // Read the tick so the row recomposes when permissions may have changed.
        PermsKt.tickValue($tick$delegate);
        // Notifications use Notifier, which also covers API levels where perm is null. Other rows
        // count as granted only with a non-null perm and a result of 0. A null perm never counts
        // as granted.
        boolean granted = d3.j_2.a(row.getKey(), "notif") ? Notifier.INSTANCE.allowed($ctx) : row.getPerm() != null && Y0.a_2.k($ctx, row.getPerm()) == 0;
        W.l_2 modifierCompanion = W.l_2.a;
        PartnerKt.Card(WidgetsKt.enter(modifierCompanion, it, composer, ($changed & 112) | 6), S.f_2.b(102465795, new PermsKt$PermissionsScreen$2$1$1$1$1(row, granted, $ctx, $launcher, $pending$delegate), composer), composer, 48, 0);
    }
}
