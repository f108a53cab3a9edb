package online.torrario.next

import H.Q0_2
import K.t0_2
import org.json.JSONObject
import t.x_2

/**
 * Card body: the level row, a progress bar, a next-level hint and an optional intro. With a null
 * level, every level field falls back to an empty string or 0.
 */
internal class PartnerRewardsCardContent(
    private val level: JSONObject?,
    private val col: Long,
    private val r: JSONObject,
) : (x_2, K.m_2, Int) -> Unit {
    override fun invoke(ce: x_2, composer: K.m_2, i: Int) {
        val m = i
        // Nothing changed: keep the previous composition
        if (((m and 0x11) == 16)) {
            val skipComposer = composer as K.q_2
            if (skipComposer.B()) { skipComposer.P(); return }
        }
        val modifierCompanion = W.l_2.a
        // Row: emoji, level details, sales count
        val rowPolicy = t.P_2.a(t.j_2.a, W.b_2.s, composer, 48)
        val layoutComposer = composer as K.q_2
        val rowKeyHash = layoutComposer.P
        val rowLocals: t0_2 = layoutComposer.m()
        val rowModifier = W.a_2.d(composer, modifierCompanion)
        val createNode = v0.i_2.b
        layoutComposer.Y()
        if (layoutComposer.O) {
            layoutComposer.l(createNode)
        } else {
            layoutComposer.h0()
        }
        val setMeasurePolicy = v0.i_2.e
        K.d_2.S(composer, setMeasurePolicy, rowPolicy)
        val setLocals = v0.i_2.d
        K.d_2.S(composer, setLocals, rowLocals)
        val setKeyHash = v0.i_2.f
        if (layoutComposer.O || layoutComposer.K() != rowKeyHash) {
            D.m_2.o(rowKeyHash, layoutComposer, rowKeyHash, setKeyHash)
        }
        val setModifier = v0.i_2.c
        K.d_2.S(composer, setModifier, rowModifier)
        // optString returns an empty string for a missing key, so a missing or blank emoji shows a
        // star instead.
        val emoji = level?.optString("emoji") ?: ""
        Q0_2.b(if (emoji.isBlank()) "\u2605" else emoji, null, 0L, n0.c_2.G(34), null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 3072, 0, 131062)

        // Level details
        val infoModifier = t.S_2.a(androidx.compose.foundation.layout.a_2.l(modifierCompanion, 12F, 0.0F, 0.0F, 0.0F, 14))
        // The same arrangement serves both inner columns.
        val columnArrangement = t.j_2.b
        val infoPolicy = t.u_2.a(columnArrangement, W.b_2.u, composer, 0)
        val infoKeyHash = layoutComposer.P
        val infoLocals: t0_2 = layoutComposer.m()
        val infoNodeModifier = W.a_2.d(composer, infoModifier)
        layoutComposer.Y()
        if (layoutComposer.O) {
            layoutComposer.l(createNode)
        } else {
            layoutComposer.h0()
        }
        K.d_2.S(composer, setMeasurePolicy, infoPolicy)
        K.d_2.S(composer, setLocals, infoLocals)
        if (layoutComposer.O || layoutComposer.K() != infoKeyHash) {
            D.m_2.o(infoKeyHash, layoutComposer, infoKeyHash, setKeyHash)
        }
        K.d_2.S(composer, setModifier, infoNodeModifier)
        // Small caps-style label with 1.5 letter spacing.
        Q0_2.b("YOUR LEVEL", null, Muted, n0.c_2.G(11), null, null, null, n0.c_2.F(1.5), null, null, 0L, 0, false, 0,
            0, null, null, composer, 12585990, 0, 130930)
        val fontWeight = J0.y_2.q
        Q0_2.b(level?.optString("name") ?: "", null, col, n0.c_2.G(22), null, fontWeight, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 199680, 0, 131026)
        Q0_2.b(level?.optString("perk") ?: "", null, Muted, n0.c_2.G(12), null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 3072, 0, 131058)
        // Closes the level column. The sales column is built next, inside the same row.
        layoutComposer.p(true)

        // Sales count
        val salesPolicy = t.u_2.a(columnArrangement, W.b_2.w, composer, 48)
        val salesKeyHash = layoutComposer.P
        val salesLocals: t0_2 = layoutComposer.m()
        val salesNodeModifier = W.a_2.d(composer, modifierCompanion)
        layoutComposer.Y()
        if (layoutComposer.O) {
            layoutComposer.l(createNode)
        } else {
            layoutComposer.h0()
        }
        K.d_2.S(composer, setMeasurePolicy, salesPolicy)
        K.d_2.S(composer, setLocals, salesLocals)
        if (layoutComposer.O || layoutComposer.K() != salesKeyHash) {
            D.m_2.o(salesKeyHash, layoutComposer, salesKeyHash, setKeyHash)
        }
        K.d_2.S(composer, setModifier, salesNodeModifier)
        // Shows 0 when stats or sales is missing.
        Q0_2.b((r.optJSONObject("stats")?.optInt("sales") ?: 0).toString(), null, d0.u_2.c, n0.c_2.G(22), null,
            fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
        Q0_2.b("paid sales", null, Muted, n0.c_2.G(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 3078, 0, 131058)
        // Closes the sales column. The next call closes the row, so the bar and hint sit below it.
        layoutComposer.p(true)
        layoutComposer.p(true)

        // The bar is empty when there is no level or no pct.
        Bar_iJQMabo(level?.optInt("pct") ?: 0, col, composer, 0, 0)
        // Whenever next is non-null, level is non-null too, so the level reads below always
        // resolve.
        val next = level?.optString("next")
        // With to_next 3 and next "Gold", this reads "3 more sale(s) to reach Gold".
        Q0_2.b(if (next != null && !next.isBlank()) "${level?.optInt("to_next")} more sale(s) to reach ${level?.optString("next")}" else "You are at the top level. Thank you!", null, Muted, n0.c_2.G(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 3072, 0, 131058)
        // A missing intro reads as an empty string, so the line is left out.
        if (!r.optString("intro").isBlank()) {
            Q0_2.b(r.optString("intro"), null, Muted, n0.c_2.G(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 3072, 0, 131058)
        }
    }
}
