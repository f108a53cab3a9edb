package online.torrario.next

import H.Q0_2
import kotlin.jvm.internal.Ref

/**
 * Draws the profile header row: an avatar circle, then the name and partner label. It takes one
 * index from the shared counter each time it is invoked.
 */
internal class PartnerMoreTabHeader(private val counter: Ref.IntRef, private val state: AppState) : Function3<u.c_2, K.m_2, Int, Unit> {
    override fun invoke(scope: u.c_2, composer: K.m_2, changed: Int) {
        val modifier = W.l_2.a
        // The counter is read and then advanced, so every item built after this one gets the next
        // index. Creation order sets the index.
        val rowModifier = androidx.compose.foundation.layout.a_2.i(ThemeKt.`glass_9LQNqLg$default`(WidgetsKt.enter(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), counter.element++, composer, 6), y.e_2.b(26), 0L, 0.0F, 6, null), 18f);

        // Row holding the avatar circle and the name column
        val rowPolicy = t.P_2.a(t.j_2.a, W.b_2.s, composer, 48);
        val composerImpl = composer as K.q_2
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m();
        val rowMaterialized = W.a_2.d(composer, rowModifier);
        val constructor = v0.i_2.b
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.h0();
        }
        val setMeasurePolicy = v0.i_2.e
        K.d_2.S(composer, setMeasurePolicy, rowPolicy);
        val setLocals = v0.i_2.d
        K.d_2.S(composer, setLocals, rowLocals);
        val setKeyHash = v0.i_2.f
        // The key-hash setter runs only when O is set or K() differs from the value read before
        // Y(). The box and column repeat this check.
        if (composerImpl.O || composerImpl.K() != rowKeyHash) {
            D.m_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
        }
        val setModifier = v0.i_2.c
        K.d_2.S(composer, setModifier, rowMaterialized);

        // Avatar circle with the first letter of the name
        val boxModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.k(modifier, 56f), ThemeKt.getOrange(), y.e_2.a);
        // The box reuses the row's constructor and setters. Only its policy, locals and modifier
        // differ.
        val boxPolicy = t.o_2.e(W.b_2.m, false);
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.m();
        val boxMaterialized = W.a_2.d(composer, boxModifier);
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.h0();
        }
        K.d_2.S(composer, setMeasurePolicy, boxPolicy);
        K.d_2.S(composer, setLocals, boxLocals);
        if (composerImpl.O || composerImpl.K() != boxKeyHash) {
            D.m_2.o(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
        }
        K.d_2.S(composer, setModifier, boxMaterialized);
        val initial = l3.f_2.g0(state.name, 1).uppercase()
        val textColor = d0.u_2.c
        val fontWeight = J0.y_2.q
        // The initial and the name share textColor and fontWeight.
        Q0_2.b(initial, null, textColor, n0.c_2.G(24), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
        composerImpl.p(true);

        // Column with the name and the partner label
        val columnModifier = androidx.compose.foundation.layout.a_2.l(modifier, 14f, 0.0F, 0.0F, 0.0F, 14);
        val columnPolicy = t.u_2.a(t.j_2.b, W.b_2.u, composer, 0);
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m();
        val columnMaterialized = W.a_2.d(composer, columnModifier);
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.h0();
        }
        K.d_2.S(composer, setMeasurePolicy, columnPolicy);
        K.d_2.S(composer, setLocals, columnLocals);
        if (composerImpl.O || composerImpl.K() != columnKeyHash) {
            D.m_2.o(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        K.d_2.S(composer, setModifier, columnMaterialized);
        Q0_2.b(state.name, null, textColor, n0.c_2.G(20), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
        Q0_2.b("Torrario partner", null, ThemeKt.getAmber(), n0.c_2.G(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        composerImpl.p(true);
        // Y() was called three times above and p(true) three times here. Keep the two counts equal
        // when adding or removing a node.
        composerImpl.p(true);
    }
}
