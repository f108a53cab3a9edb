package online.torrario.next;

/**
 * All three targets share one signature. classId 0 picks pill, 1 picks pillComposable, and
 * anything else picks chipContent. p1 must be a non-null Integer.
 */
public final class PartnerWidgetCallback implements c3.e_2 {
    // Chooses the call made by invoke.
    public final int classId;
    public final String label;
    public final boolean value;
    public final c3.a_2 action;
    public final int flags;

    public PartnerWidgetCallback(String label, boolean value, c3.a_2 action, int flags, int classId) {
        this.classId = classId;
        this.label = label;
        this.value = value;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0: {
                K.m_2 composer = (K.m_2) p0;
                int intValue = ((Integer) p1).intValue();
                return CardEditorKt.pill(this.label, this.value, this.action, this.flags, composer, intValue);
            }
            case 1: {
                K.m_2 composer = (K.m_2) p0;
                int intValue = ((Integer) p1).intValue();
                return PartnerKt.pillComposable(this.label, this.value, this.action, this.flags, composer, intValue);
            }
            default: {
                K.m_2 composer = (K.m_2) p0;
                int intValue = ((Integer) p1).intValue();
                return WidgetsKt.chipContent(this.label, this.value, this.action, this.flags, composer, intValue);
            }
        }
    }
}
