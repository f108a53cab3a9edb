package online.torrario.next

import kotlin.jvm.internal.Ref

internal class PartnerMoreTabDevices(private val counter: Ref.IntRef, private val state: AppState) : Function3<u.c_2, K.m_2, Int, Unit> {
    override fun invoke(scope: u.c_2, composer: K.m_2, changed: Int) {
        // The title names account and devices, but the overlay key is "sub:devices".
        MotionKt.MenuRow("Account & devices", "", counter.element++, 0, false, { state.setOverlay("sub:devices") }, composer, 54, 24);
    }
}
