package online.torrario.next;

import java.util.List;

/**
 * first, second and third are untyped and cast only in the chosen branch, so a wrong type for that
 * classId fails when invoked. firstInt and secondInt go, in that order, just before the composer
 * in every call.
 */
public final class MultiCallback implements c3.e_2 {
    // Chooses the call made by invoke.
    public final int classId;
    public final Object first;
    public final int firstInt;
    public final Object second;
    public final Object third;
    public final int secondInt;

    public MultiCallback(Object first, Object second, Object third, int firstInt, int secondInt, int classId) {
        this.classId = classId;
        this.first = first;
        this.firstInt = firstInt;
        this.second = second;
        this.third = third;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0: {
                K.m_2 composer = (K.m_2) p0;
                int intValue = ((Integer) p1).intValue();
                String label = (String) this.first;
                String text = (String) this.second;
                c3.f_2 content = (c3.f_2) this.third;
                return CardEditorKt.boxWithLabel(label, text, content, this.firstInt, this.secondInt, composer, intValue);
            }
            case 1: {
                K.m_2 composer = (K.m_2) p0;
                int intValue = ((Integer) p1).intValue();
                String text = (String) this.first;
                W.o_2 modifier = (W.o_2) this.second;
                t0.j_2 painter = (t0.j_2) this.third;
                return CardEditorKt.remoteImage(text, modifier, painter, this.firstInt, this.secondInt, composer, intValue);
            }
            case 2: {
                K.m_2 composer = (K.m_2) p0;
                int intValue = ((Integer) p1).intValue();
                return JoinKt.joinScreenPage((AppState) this.first, (List) this.second, (c3.a_2) this.third, this.firstInt, this.secondInt, composer, intValue);
            }
            case 3: {
                K.m_2 composer = (K.m_2) p0;
                int intValue = ((Integer) p1).intValue();
                return MotionKt.subHeaderRecompose((String) this.first, (String) this.second, (c3.a_2) this.third, this.firstInt, this.secondInt, composer, intValue);
            }
            case 4: {
                K.m_2 composer = (K.m_2) p0;
                int intValue = ((Integer) p1).intValue();
                // Here both first and second must be Lists.
                return MotionKt.bars3DRecompose((List) this.first, (List) this.second, (W.o_2) this.third, this.firstInt, this.secondInt, composer, intValue);
            }
            // Reached for classId 5 and any other unlisted value.
            default: {
                K.m_2 composer = (K.m_2) p0;
                int intValue = ((Integer) p1).intValue();
                return WidgetsKt.statContent((String) this.first, (String) this.second, (W.o_2) this.third, this.firstInt, this.secondInt, composer, intValue);
            }
        }
    }
}
