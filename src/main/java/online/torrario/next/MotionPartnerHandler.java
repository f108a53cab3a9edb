package online.torrario.next;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class for both a motion button and a partner field. The constructor used sets mode, and with
 * it the function type stored in action.
 */
public final class MotionPartnerHandler implements Function2 {

    public final String title;
    public final String subtitle;
    public final int width;
    public final int height;
    public final boolean enabled;
    public final Function action;
    public final int padX;
    public final int padY;

    public final int mode;

    public MotionPartnerHandler(String title, String subtitle, int width, int height, boolean enabled, Function0 action, int padX, int padY) {
        this.mode = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.action = action;
        this.padX = padX;
        this.padY = padY;
    }

    /**
     * Mode 1 stores a Function1. Its argument order differs from the button constructor: the
     * callback comes second.
     */
    public MotionPartnerHandler(String title, Function1 callback, String subtitle, int width, int height, boolean enabled, int padX, int padY) {
        this.mode = 1;
        this.title = title;
        this.action = callback;
        this.subtitle = subtitle;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.padX = padX;
        this.padY = padY;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The cast of action must match mode, or invoke throws ClassCastException. Both are final
        // and set together by each constructor, so they always agree.
        switch (this.mode) {
            case 0:
                MotionKt.MenuRow(this.title, this.subtitle, this.width, this.height, this.enabled, (Function0) this.action, (Composer)a, RecomposeScopeImplKt.updateChangedFlags(this.padX | 1), this.padY);
                return Unit.INSTANCE;
            default:
                PartnerKt.Field(this.title, (Function1) this.action, this.subtitle, this.width, this.height, this.enabled, (Composer)a, RecomposeScopeImplKt.updateChangedFlags(this.padX | 1));
                return Unit.INSTANCE;
        }
    }
}
