/*
 * Recomposition callbacks that re-run either Coin3D or EmptyState with a captured name, target,
 * int and flag masks. The first constructor always sets kind 1 with a Modifier target, while the
 * second takes kind as given, so its caller must pass a Modifier for kinds 0 and 1 and a String
 * otherwise.
 */
package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class ModeCallbackPair implements Function2 {
    // selects which composable body this instance recomposes
    public final int kind;
    /**
     * How this is cast depends on kind: a Modifier for kinds 0 and 1, a String for every other
     * kind.
     */
    public final Object target;
    public final String name;
    public final int valueA;
    public final int changed;
    public final int defaults;

    public ModeCallbackPair(Modifier modifier, String symbol, int size, int changed, int defaults) {
        this.kind = 1;
        this.target = modifier;
        this.name = symbol;
        this.valueA = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds 0 and 1 make the same Coin3D call; only other kinds reach EmptyState.
        switch (this.kind) {
            case 0:
                MotionKt.Coin3D((Modifier) target, name, valueA, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults); return Unit.INSTANCE;
            case 1:
                MotionKt.Coin3D((Modifier) target, name, valueA, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults); return Unit.INSTANCE;
            default:
                // EmptyState takes name first and target second, the reverse of the Coin3D calls,
                // and target is cast to String.
                MotionKt.EmptyState(name, (String) target, valueA, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults); return Unit.INSTANCE;
        }
    }

    public ModeCallbackPair(String name, Object target, int valueA, int changed, int defaults, int kind) {
        this.kind = kind;
        this.name = name;
        this.target = target;
        this.valueA = valueA;
        this.changed = changed;
        this.defaults = defaults;
    }
}
