package online.torrario.next;

import androidx.compose.runtime.Composer;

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
        // Mode 0 renders the splash; any other value renders the screen for the stored index.
        switch (i) {
            case 0 :
                return MainActivityKt.renderSplash(index, composer, intValue);
            default :
                return ScreensKt.renderScreen(index, composer, intValue);
        }
    }
}
