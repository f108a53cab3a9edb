package online.torrario.next;

import java.util.List;

/**
 * Constructor parameter order sets classId: (list, state) gives 0 and draws bars, and (state,
 * list) gives 1 and draws confetti.
 */
public final class ListCallback implements c3.c_2 {
    // Chooses the call made by invoke.
    public final int classId;
    public final List list;
    public final o.d_2 state;

    public ListCallback(List list, o.d_2 state) {
        this.classId = 0;
        this.list = list;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.classId) {
            case 0:
                return MotionKt.drawBars3D(this.list, this.state, (f0.e_2) p0);
            default:
                // Only reached through the (state, list) constructor.
                return WidgetsKt.confettiCanvas(this.list, this.state, (f0.e_2) p0);
        }
    }

    public ListCallback(o.d_2 state, List list) {
        this.classId = 1;
        this.state = state;
        this.list = list;
    }
}
