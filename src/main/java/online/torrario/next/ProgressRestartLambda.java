package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs the confetti with the same on flag (done) and changed flags (total).
 */
public final class ProgressRestartLambda implements Function2 {
    public final boolean $done;
    public final int $total;

    public ProgressRestartLambda(int total, boolean done) {
        this.$done = done;
        this.$total = total;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WidgetsKt.Confetti(this.$done, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$total | 1)); return Unit.INSTANCE;
    }
}
