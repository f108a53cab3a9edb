package online.torrario.next

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PartnerMoreTabSignOut(private val counter: Ref.IntRef, private val coroutineScope: CoroutineScope, private val state: AppState) : Function3<u.c_2, K.m_2, Int, Unit> {
    override fun invoke(scope: u.c_2, composer: K.m_2, changed: Int) {
        // The logout POST, which reads state.token, finishes before state.signOut runs. If
        // Net.call throws, signOut is never reached.
        MotionKt.MenuRow("Sign out", "", counter.element++, 0, true, { coroutineScope.launch {
            Net.call("POST", "/torrario-app/v1/logout", state.token);
            state.signOut();
        } }, composer, 24630, 8);
    }
}
