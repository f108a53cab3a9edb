package online.torrario.next;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * All three targets share one signature. classId 0 picks pill, 1 picks pillComposable, and
 * anything else picks chipContent. p1 must be a non-null Integer.
 */
public final class PartnerWidgetCallback implements Function2 {
    // Chooses the call made by invoke.
    public final int classId;
    public final String label;
    public final boolean value;
    public final Function0 action;
    public final int flags;

    public PartnerWidgetCallback(String label, boolean value, Function0 action, int flags, int classId) {
        this.classId = classId;
        this.label = label;
        this.value = value;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                CardEditorKt.Pill(this.label, this.value, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                PartnerKt.PPill(this.label, this.value, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                WidgetsKt.Chip(this.label, this.value, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
