package online.torrario.next;

/**
 * classId 0 expects an AppState and a Tool. Any other value expects a String and a W.o_2. flag,
 * action, firstInt and secondInt go to both targets unchanged.
 */
public final class ToolWidgetCallback implements c3.e_2 {
    // Chooses the call made by invoke.
    public final int classId;
    public final Object first;
    public final int firstInt;
    public final Object second;
    public final boolean flag;
    public final c3.a_2 action;
    public final int secondInt;

    public ToolWidgetCallback(Object first, Object second, boolean flag, c3.a_2 action, int firstInt, int secondInt, int classId) {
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
                K.m_2 composer = (K.m_2) p0;
                int intValue = ((Integer) p1).intValue();
                return ToolsKt.invokeToolScreen((AppState) this.first, (Tool) this.second, this.flag, this.action, this.firstInt, this.secondInt, composer, intValue);
            }
            default: {
                K.m_2 composer = (K.m_2) p0;
                int intValue = ((Integer) p1).intValue();
                return WidgetsKt.gradientButtonContent((String) this.first, (W.o_2) this.second, this.flag, this.action, this.firstInt, this.secondInt, composer, intValue);
            }
        }
    }
}
