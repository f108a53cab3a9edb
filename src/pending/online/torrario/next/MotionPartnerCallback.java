package online.torrario.next;

import java.util.List;

/**
 * classId selects the call and how first and second are cast. The two short constructors fix
 * classId at 0 and 3. The general one takes classId as given.
 */
public final class MotionPartnerCallback implements c3.e_2 {
    // Chooses the call made by invoke.
    public final int classId;
    public final Object first;
    public final int firstInt;
    public final Object second;
    public final int secondInt;

    public MotionPartnerCallback(W.o_2 first, Q2.c_2 second, int firstInt, int secondInt, int classId) {
        this.classId = classId;
        this.first = first;
        this.firstInt = firstInt;
        this.second = second;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0: {
                K.m_2 composer = (K.m_2) p0;
                int intValue = ((Integer) p1).intValue();
                // second comes before first in this call.
                return MotionKt.areaChartRecompose((List) this.second, (W.o_2) this.first, this.firstInt, this.secondInt, composer, intValue);
            }
            case 1: {
                K.m_2 composer = (K.m_2) p0;
                int intValue = ((Integer) p1).intValue();
                return PartnerKt.cardComposable((W.o_2) this.first, (c3.f_2) this.second, this.firstInt, this.secondInt, composer, intValue);
            }
            case 2: {
                K.m_2 composer = (K.m_2) p0;
                int intValue = ((Integer) p1).intValue();
                return ThemeKt.invokeAurora((W.o_2) this.first, (c3.e_2) this.second, this.firstInt, this.secondInt, composer, intValue);
            }
            default: {
                K.m_2 composer = (K.m_2) p0;
                int intValue = ((Integer) p1).intValue();
                c3.a_2 action = (c3.a_2) this.first;
                // Here first holds the action and second the Video. firstInt precedes the action
                // in the argument list.
                return WidgetsKt.videoCardContent((Video) this.second, this.firstInt, action, this.secondInt, composer, intValue);
            }
        }
    }

    /**
     * The list is stored in second and the modifier in first, matching the casts in branch 0.
     */
    public MotionPartnerCallback(List second, W.o_2 first, int firstInt, int secondInt) {
        this.classId = 0;
        this.second = second;
        this.first = first;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * The action is stored in first and the Video in second, matching the default branch.
     */
    public MotionPartnerCallback(Video second, int firstInt, c3.a_2 first, int secondInt) {
        this.classId = 3;
        this.second = second;
        this.firstInt = firstInt;
        this.first = first;
        this.secondInt = secondInt;
    }
}
