package online.torrario.next

import kotlin.jvm.internal.Ref

internal class PartnerMoreTabNotifications(private val counter: Ref.IntRef, private val state: AppState) : Function3<u.c_2, K.m_2, Int, Unit> {
    override fun invoke(scope: u.c_2, composer: K.m_2, changed: Int) {
        // This is the only row that passes state.unread in this slot. The others pass 0.
        MotionKt.MenuRow("Notifications", "", counter.element++, state.unread, false, { state.setOverlay("sub:notif") }, composer, 54, 16);
    }
}
