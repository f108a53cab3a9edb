package online.torrario.next

import kotlin.jvm.internal.Ref

internal class PartnerMoreTabSettings(private val counter: Ref.IntRef, private val state: AppState) : Function3<u.c_2, K.m_2, Int, Unit> {
    override fun invoke(scope: u.c_2, composer: K.m_2, changed: Int) {
        // The overlay key is "sub:settings", while the title covers both settings and help.
        MotionKt.MenuRow("Settings & help", "", counter.element++, 0, false, { state.setOverlay("sub:settings") }, composer, 54, 24);
    }
}
