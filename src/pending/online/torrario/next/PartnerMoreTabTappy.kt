package online.torrario.next

import kotlin.jvm.internal.Ref

internal class PartnerMoreTabTappy(private val counter: Ref.IntRef, private val state: AppState) : Function3<u.c_2, K.m_2, Int, Unit> {
    override fun invoke(scope: u.c_2, composer: K.m_2, changed: Int) {
        // Opens the "sub:tappy" overlay and advances the shared counter every time it is invoked.
        MotionKt.MenuRow("Tappy assistant", "Quick answers and guides", counter.element++, 0, false, { state.setOverlay("sub:tappy") }, composer, 54, 24);
    }
}
