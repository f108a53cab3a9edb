package online.torrario.next;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Item content for the permission rows. The index argument selects from the captured rows list.
 */
final class PermRowItem implements Function4 {
    final List<PermRow> rows;
    final Context ctx;
    final MutableIntState tick;
    final ManagedActivityResultLauncher launcher;
    final MutableState pending;

    public PermRowItem(List<PermRow> rows, Context context, MutableIntState tick, ManagedActivityResultLauncher launcher, MutableState pending) {
        this.rows = rows;
        ctx = context;
        this.tick = tick;
        this.launcher = launcher;
        this.pending = pending;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$items");
        // Records whether the index changed, for the skip check below.
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        if ((changed & 145) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        PermRow row = rows.get(index);
        // Read the tick so the row recomposes when permissions may have changed.
        PermsKt.tickValue(tick);
        // Notifications use Notifier, which also covers API levels where perm is null. Other rows
        // count as granted only with a non-null perm and a result of 0. A null perm never counts
        // as granted.
        boolean granted = Intrinsics.areEqual(row.getKey(), "notif") ? Notifier.INSTANCE.allowed(ctx) : row.getPerm() != null && ContextCompat.checkSelfPermission(ctx, row.getPerm()) == PackageManager.PERMISSION_GRANTED;
        PartnerKt.Card(WidgetsKt.enter(Modifier.Companion, index, composer, (changed & 112) | 6), (Function3) ComposableLambdaKt.rememberComposableLambda(102465795, true, new PermRowCard(row, granted, ctx, launcher, pending), composer, 54), composer, 48, 0);
    }
}
