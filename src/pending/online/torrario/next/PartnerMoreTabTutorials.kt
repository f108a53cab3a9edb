package online.torrario.next

import kotlin.jvm.internal.Ref

internal class PartnerMoreTabTutorials(private val counter: Ref.IntRef, private val state: AppState) : Function3<u.c_2, K.m_2, Int, Unit> {
    override fun invoke(scope: u.c_2, composer: K.m_2, changed: Int) {
        // Tapping sets the overlay key "sub:learn", not "sub:tutorials".
        MotionKt.MenuRow("Tutorials", "Partner program film and more", counter.element++, 0, false, { state.setOverlay("sub:learn") }, composer, 54, 24);
    }
}
