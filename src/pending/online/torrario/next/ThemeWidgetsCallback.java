package online.torrario.next;

public final class ThemeWidgetsCallback implements c3.c_2 {
    // Chooses the call made by invoke.
    public final int classId;
    public final o.H_2 state;

    public ThemeWidgetsCallback(o.H_2 state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    /**
     * The argument's expected type depends on classId: f0.c_2 for 0, f0.e_2 for 1, otherwise
     * d0.C_2. A mismatch throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p0) {
        switch (this.classId) {
            case 0:
                return MotionKt.drawShine(this.state, (f0.c_2) p0);
            case 1:
                return ThemeKt.drawAuroraCanvas(this.state, (f0.e_2) p0);
            default:
                return WidgetsKt.videoCardGraphicsLayer(this.state, (d0.C_2) p0);
        }
    }
}
