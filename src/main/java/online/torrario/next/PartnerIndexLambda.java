package online.torrario.next;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class PartnerIndexLambda implements Function2 {
    public final long id;
    public final int index, start, end;
    public PartnerIndexLambda(int index, int start, int end, long id) {
        this.index = index;
        this.id = id;
        this.start = start;
        this.end = end;
    }
    /**
     * p2 is unboxed from Integer, so a null p2 throws NullPointerException. id stays a long all
     * the way through.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1c = (Composer) p1;
        int i1c = (Integer) p2;
        int start = this.start;
        int end = this.end;
        PartnerKt.Bar(index, id, p1c, RecomposeScopeImplKt.updateChangedFlags(start | 1));
        return Unit.INSTANCE;
    }
}
