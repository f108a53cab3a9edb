package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs the confetti with the same on flag (on) and changed flags (changed).
 */
public final class ConfettiRestartLambda implements Function2 {
    public final boolean on;
    public final int changed;

    public ConfettiRestartLambda(int changed, boolean on) {
        this.on = on;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WidgetsKt.Confetti(this.on, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)); return Unit.INSTANCE;
    }
}
