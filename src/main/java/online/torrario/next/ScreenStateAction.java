/*
 * Zero-argument callback that changes app state by mode. Mode 0 opens the join overlay; any other
 * mode turns on demo mode and then the celebrate flag.
 */
package online.torrario.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenStateAction implements Function0 {
    public final int mode;
    public final AppState state;

    public ScreenStateAction(AppState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setOverlay("join"); return Unit.INSTANCE;
            default:
                this.state.setDemo(true); this.state.setCelebrate(true); return Unit.INSTANCE;
        }
    }
}
