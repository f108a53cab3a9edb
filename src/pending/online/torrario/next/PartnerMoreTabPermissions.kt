package online.torrario.next

import kotlin.jvm.internal.Ref

internal class PartnerMoreTabPermissions(private val counter: Ref.IntRef, private val state: AppState) : Function3<u.c_2, K.m_2, Int, Unit> {
    override fun invoke(scope: u.c_2, composer: K.m_2, changed: Int) {
        // The overlay key "perms" has no "sub:" prefix, unlike most rows here.
        MotionKt.MenuRow("Permissions", "", counter.element++, 0, false, { state.setOverlay("perms") }, composer, 54, 24);
    }
}
