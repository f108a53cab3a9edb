package online.torrario.next

import kotlin.jvm.internal.Ref

internal class PartnerMoreTabLegal(private val counter: Ref.IntRef, private val state: AppState) : Function3<u.c_2, K.m_2, Int, Unit> {
    override fun invoke(scope: u.c_2, composer: K.m_2, changed: Int) {
        // One overlay key, "legal", serves all three documents named in the title.
        MotionKt.MenuRow("Terms, Privacy & Refund", "", counter.element++, 0, false, { state.setOverlay("legal") }, composer, 54, 24);
    }
}
