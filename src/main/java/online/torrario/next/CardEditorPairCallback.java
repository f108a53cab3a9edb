package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for either a day row (kind 0) or a date button (any other kind), with the same
 * labels, callback and flags.
 */
public final class CardEditorPairCallback implements Function2 {
    // selects which composable body this instance recomposes
    public final int kind;
    public final String first;
    public final String second;
    public final Function1 callback;
    public final int changed;

    public CardEditorPairCallback(String first, String second, Function1 callback, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A null changedArg value throws NullPointerException on unboxing.
        int force = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                CardEditorKt.DayRow(first, second, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            default:
                CardEditorKt.DateBtn(first, second, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
        }
    }
}
