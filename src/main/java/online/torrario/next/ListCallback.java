package online.torrario.next;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Constructor parameter order sets kind: (list, progress) gives 0 and draws bars, and (progress,
 * list) gives 1 and draws confetti.
 */
public final class ListCallback implements Function1 {
    // Chooses the call made by invoke.
    public final int kind;
    public final List list;
    public final Animatable progress;

    public ListCallback(List list, Animatable progress) {
        this.kind = 0;
        this.list = list;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 0:
                MotionKt.drawBars3D(this.list, this.progress, (DrawScope) scope); return Unit.INSTANCE;
            default:
                // Only reached through the (progress, list) constructor.
                WidgetsKt.confettiCanvas(this.list, this.progress, (DrawScope) scope); return Unit.INSTANCE;
        }
    }

    public ListCallback(Animatable progress, List list) {
        this.kind = 1;
        this.progress = progress;
        this.list = list;
    }
}
