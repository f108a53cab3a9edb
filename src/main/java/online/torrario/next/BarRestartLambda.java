package online.torrario.next;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class BarRestartLambda implements Function2 {
    public final long color;
    public final int percent, changed, defaults;
    public BarRestartLambda(int percent, int changed, int defaults, long color) {
        this.percent = percent;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }
    /**
     * p2 is unboxed from Integer, so a null p2 throws NullPointerException. color stays a long all
     * the way through.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int force = (Integer) p2;
        PartnerKt.Bar(percent, color, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
