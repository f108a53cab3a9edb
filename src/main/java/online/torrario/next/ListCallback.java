package online.torrario.next;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Constructor parameter order sets classId: (list, state) gives 0 and draws bars, and (state,
 * list) gives 1 and draws confetti.
 */
public final class ListCallback implements Function1 {
    // Chooses the call made by invoke.
    public final int classId;
    public final List list;
    public final Animatable state;

    public ListCallback(List list, Animatable state) {
        this.classId = 0;
        this.list = list;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.classId) {
            case 0:
                MotionKt.drawBars3D(this.list, this.state, (DrawScope) p0); return Unit.INSTANCE;
            default:
                // Only reached through the (state, list) constructor.
                WidgetsKt.confettiCanvas(this.list, this.state, (DrawScope) p0); return Unit.INSTANCE;
        }
    }

    public ListCallback(Animatable state, List list) {
        this.classId = 1;
        this.state = state;
        this.list = list;
    }
}
