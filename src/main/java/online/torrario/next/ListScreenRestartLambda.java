package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListScreenRestartLambda implements Function2 {
    public final int kind;
    public final Function1 content;
    public final int changed;

    /**
     * The argument order is changed, kind, content.
     */
    public ListScreenRestartLambda(int changed, int kind, Function1 content) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is unboxed to int, so a null there throws. Kind 0 calls SubList; any other
        // kind calls TabList.
        Composer composer = (Composer) obj;
        int force = (Integer) obj2;
        switch (this.kind) {
            case 0:
                PagesKt.SubList(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)); return Unit.INSTANCE;
            default:
                PagesKt.TabList(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)); return Unit.INSTANCE;
        }
    }
}
