/*
 * Restart callback that Compose calls with a Composer and a boxed int. It runs one of three small
 * toggle composables again, using the label, on flag, click handler and changed mask captured when
 * it was built.
 */
package online.torrario.next;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * All three targets share one signature. kind 0 picks Pill, 1 picks PPill, and
 * anything else picks Chip. p1 must be a non-null Integer.
 */
public final class PillRestartLambda implements Function2 {
    // Chooses the call made by invoke.
    public final int kind;
    public final String label;
    public final boolean on;
    public final Function0 onClick;
    /**
     * Mask from the original call. Each restart reuses it with the force bit added.
     */
    public final int changed;

    public PillRestartLambda(String label, boolean on, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.on = on;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                int force = ((Integer) p1).intValue();
                // changed | 1 sets the lowest bit, which Compose reads as a forced call, so the
                // repeated call recomposes rather than skips. The other two cases do the same.
                CardEditorKt.Pill(this.label, this.on, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                int force = ((Integer) p1).intValue();
                PartnerKt.PPill(this.label, this.on, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                int force = ((Integer) p1).intValue();
                WidgetsKt.Chip(this.label, this.on, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
