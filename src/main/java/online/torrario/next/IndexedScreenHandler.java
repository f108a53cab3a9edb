package online.torrario.next;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable callback. The first argument must be a Composer, and the second a Number whose int
 * value is passed on as is.
 */
public final class IndexedScreenHandler implements Function2 {
    public final int mode;
    public final int index;

    public IndexedScreenHandler(int index, int mode) {
        this.mode = mode;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = mode;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Mode 0 recomposes the splash, any other value the login logo, with index as the changed flags.
        switch (i) {
            case 0 :
                MainActivityKt.Splash(composer, RecomposeScopeImplKt.updateChangedFlags(index | 1)); return Unit.INSTANCE;
            default :
                ScreensKt.Image3DLogo(composer, RecomposeScopeImplKt.updateChangedFlags(index | 1)); return Unit.INSTANCE;
        }
    }
}
