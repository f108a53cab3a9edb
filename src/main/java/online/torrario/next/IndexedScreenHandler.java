/*
 * Deferred Compose callback that redraws one of two parameterless screen pieces, picked by mode.
 * The Composer comes from the first invoke argument.
 */
package online.torrario.next;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedScreenHandler implements Function2 {
    public final int mode;
    public final int changed;

    /**
     * changed comes before mode, and both are ints, so a swap would still compile.
     */
    public IndexedScreenHandler(int changed, int mode) {
        this.mode = mode;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int force = ((Number) changedArg).intValue();
        // Mode 0 recomposes the splash, any other value the login logo, with changed as the stored flags.
        switch (mode) {
            case 0 :
                // The low bit is set on the captured changed value before updateChangedFlags. The
                // force value read above is not passed on.
                MainActivityKt.Splash(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
            default :
                ScreensKt.Image3DLogo(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE;
        }
    }
}
