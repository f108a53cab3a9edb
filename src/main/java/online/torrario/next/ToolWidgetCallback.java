/*
 * Defers either ToolsKt.ToolScreen or WidgetsKt.GradientButton so Compose can invoke it with a
 * composer. Both branches cast the composer and unbox the second argument without using it. Both
 * also pass changed OR 1 through updateChangedFlags, plus the default mask.
 */
package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 expects an AppState and a Tool. Any other value expects a String and a Modifier. flag,
 * action, changed and defaults go to both targets unchanged.
 */
public final class ToolWidgetCallback implements Function2 {
    // Chooses the call made by invoke.
    public final int kind;
    public final Object first;
    public final int changed;
    public final Object second;
    public final boolean flag;
    public final Function0 action;
    public final int defaults;

    /**
     * kind is stored unchecked, and any value other than 0 takes the button branch.
     */
    public ToolWidgetCallback(Object first, Object second, boolean flag, Function0 action, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.flag = flag;
        this.action = action;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                int force = ((Integer) p1).intValue();
                ToolsKt.ToolScreen((AppState) this.first, (Tool) this.second, this.flag, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults); return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                int force = ((Integer) p1).intValue();
                // A fixed false is inserted after flag, so the button call takes one more argument
                // than ToolScreen.
                WidgetsKt.GradientButton((String) this.first, (Modifier) this.second, this.flag, false, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults); return Unit.INSTANCE;
            }
        }
    }
}
