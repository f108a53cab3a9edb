/*
 * Recomposition callbacks that re-run LegalScreen, Kicker or TorrarioTheme with one captured
 * payload, choosing the body and the payload's cast by kind and setting the lowest bit of the
 * captured changed mask before updateChangedFlags.
 */
package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;




/**
 * kind decides how payload is cast: Function0 for 0, String for 1, Function2 otherwise.
 */
public final class ThemeDispatcher implements Function2 {
    // selects which composable body this instance recomposes
    public final int kind;
    public final int changed;
    public final Object payload;

    /**
     * Parameter order is changed, kind, payload; nothing checks that payload matches kind, so a
     * mismatch throws ClassCastException only when invoked.
     */
    public ThemeDispatcher(int changed, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument must be a non-null Integer or unboxing throws.
        int force = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                JoinKt.LegalScreen((Function0) payload, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            case 1:
                WidgetsKt.Kicker((String) payload, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            default:
                ThemeKt.TorrarioTheme((Function2) payload, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
        }
    }
}
