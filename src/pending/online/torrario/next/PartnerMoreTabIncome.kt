package online.torrario.next

import kotlin.jvm.internal.Ref

internal class PartnerMoreTabIncome(private val counter: Ref.IntRef, private val state: AppState) : Function3<u.c_2, K.m_2, Int, Unit> {
    override fun invoke(scope: u.c_2, composer: K.m_2, changed: Int) {
        // The overlay key uses the "p:" prefix, not "sub:" like most rows.
        MotionKt.MenuRow("Income & payouts", "Earnings, request a payout, team", counter.element++, 0, false, { state.setOverlay("p:income") }, composer, 54, 24);
    }
}
