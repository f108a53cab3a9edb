package online.torrario.next

import H.Q0_2
import K.t0_2
import U.s_2
import m3.v_2

/**
 * Content for the save area. It holds every field state so the click handler can hand them all to
 * the save coroutine.
 */
internal class PartnerPageScreenLambda7(
    private val state: AppState,
    private val scope: v_2,
    private val msgState: K.h0_2,
    private val okState: K.h0_2,
    private val busyState: K.h0_2,
    private val pts: s_2,
    private val headlineState: K.h0_2,
    private val introState: K.h0_2,
    private val roleState: K.h0_2,
    private val accentState: K.h0_2,
    private val vAState: K.h0_2,
    private val vHState: K.h0_2,
    private val vSState: K.h0_2,
    private val waState: K.h0_2,
    private val callState: K.h0_2,
) : (u.c_2, K.m_2, Int) -> Unit {
    override fun invoke(item: u.c_2, composer: K.m_2, i: Int) {
        val m = i
        // Nothing changed: keep the previous composition
        if (((m and 0x11) == 16)) {
            val skipComposer = composer as K.q_2
            if (skipComposer.B()) { skipComposer.P(); return }
        }
        val modifierCompanion = W.l_2.a
        // Layout node holding the status text and the save button
        val columnPolicy = t.u_2.a(t.g_2(8), W.b_2.u, composer, 6)
        val layoutComposer = composer as K.q_2
        val columnKeyHash = layoutComposer.P
        val columnLocals: t0_2 = layoutComposer.m()
        val columnModifier = W.a_2.d(composer, modifierCompanion)
        val createNode = v0.i_2.b
        layoutComposer.Y()
        if (layoutComposer.O) {
            layoutComposer.l(createNode)
        } else {
            layoutComposer.h0()
        }
        K.d_2.S(composer, v0.i_2.e, columnPolicy)
        K.d_2.S(composer, v0.i_2.d, columnLocals)
        val setKeyHash = v0.i_2.f
        // The key hash is written only for a new node or when the stored value differs from the
        // current one.
        if (layoutComposer.O || layoutComposer.K() != columnKeyHash) {
            D.m_2.o(columnKeyHash, layoutComposer, columnKeyHash, setKeyHash)
        }
        K.d_2.S(composer, v0.i_2.c, columnModifier)
        val msg = `PartnerPageScreen$lambda$124`(msgState)
        layoutComposer.U(-724334109)
        // The status line is drawn only when a message exists. The calls around it run either way,
        // so each pass follows the same structure.
        if (msg != null) {
            // Mint after a successful result, Bad otherwise.
            Q0_2.b(msg, null, if (`PartnerPageScreen$lambda$127`(okState)) Mint else Bad, n0.c_2.G(13), null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
        }
        layoutComposer.p(false)
        val text = if (`PartnerPageScreen$lambda$130`(busyState)) "Saving\u2026" else "Save my page"
        val modifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F)
        // Disabled while a save runs, and always in demo mode.
        val enabled = !`PartnerPageScreen$lambda$130`(busyState) && !state.demo
        // Click handler is remembered until the scope or the state changes
        layoutComposer.U(-724327341)
        // `or` does not short-circuit, so both checks run on every pass.
        val depsChanged = layoutComposer.h(scope) or layoutComposer.h(state)
        var remembered = layoutComposer.K()
        // The handler is rebuilt only when scope or state changed, or when the stored value is
        // K.l_2.a.
        if (depsChanged || remembered === K.l_2.a) {
            // Launches the save in scope with all field states, so it can read the inputs and
            // report busy, message and result.
            val onClick: () -> Unit = {
                m3.w_2.q(
                    scope, null, 0,
                    `PartnerKt$PartnerPageScreen$1$1$7$1$2$1$1`(
                        pts, state, busyState, msgState, headlineState, introState, roleState, accentState,
                        vAState, vHState, vSState, waState, callState, okState, null
                    ),
                    3
                )
            }
            layoutComposer.e0(onClick)
            remembered = onClick
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as () -> Unit
        layoutComposer.p(false)
        GradientButton(text, modifier, enabled, onClick, composer, 48, 0)
        // Closes the column node opened above.
        layoutComposer.p(true)
    }
}
