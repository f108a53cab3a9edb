package online.torrario.next;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * classId 0 expects an AppState and a Tool. Any other value expects a String and a Modifier. flag,
 * action, firstInt and secondInt go to both targets unchanged.
 */
public final class ToolWidgetCallback implements Function2 {
    // Chooses the call made by invoke.
    public final int classId;
    public final Object first;
    public final int firstInt;
    public final Object second;
    public final boolean flag;
    public final Function0 action;
    public final int secondInt;

    public ToolWidgetCallback(Object first, Object second, boolean flag, Function0 action, int firstInt, int secondInt, int classId) {
        this.classId = classId;
        this.first = first;
        this.firstInt = firstInt;
        this.second = second;
        this.flag = flag;
        this.action = action;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                ToolsKt.ToolScreen((AppState) this.first, (Tool) this.second, this.flag, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt); return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                WidgetsKt.GradientButton((String) this.first, (Modifier) this.second, this.flag, false, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt); return Unit.INSTANCE;
            }
        }
    }
}
