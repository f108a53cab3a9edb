package online.torrario.next

import H.Q0_2
import org.json.JSONObject
import t.x_2

/** The partner reviews their OWN request history. Read-only. */
internal class PayoutRequestsContent(private val py: JSONObject?) : (x_2, K.m_2, Int) -> Unit {
    /**
     * Draws the heading, an empty-state line when the request list has no items, then one row per
     * request. py may be null, in which case null is passed to items.
     */
    override fun invoke(scope: x_2, composer: K.m_2, changed: Int) {
        // Masking with 0x11 keeps two flag bits. Drawing is skipped only when the result is
        // exactly 16 and B() is true; P() runs on that path instead.
        if ((changed and 0x11) == 16 && (composer as K.q_2).B()) {
            composer.P()
            return
        }
        Q0_2.b("YOUR PAYOUT REQUESTS", null, online.torrario.next.orange, n0.c_2.G(11), null, J0.y_2.q, null, n0.c_2.F(1.5), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898)
        val list = items(py?.optJSONArray("list"))
        val composerImpl = composer as K.q_2
        // This U(...) is closed by the p(false) below whether or not the empty-state text is
        // drawn, so the pair stays balanced on both branches.
        composerImpl.U(-148261328)
        if (list.isEmpty()) Q0_2.b("No payout requests yet.", null, online.torrario.next.muted, n0.c_2.G(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 131058)
        composerImpl.p(false)
        list.forEach { r ->
            val st = r.optString("status")
            val modifier = W.l_2.a
            // Row: amount, date and notes on the left, status on the right
            val rowPolicy = t.P_2.a(t.j_2.a, W.b_2.s, composerImpl, 48)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowModifier = W.a_2.d(composerImpl, modifier)
            val constructor = v0.i_2.b
            composerImpl.Y()
            if (composerImpl.O) composerImpl.l(constructor) else composerImpl.h0()
            val setPolicy = v0.i_2.e
            K.d_2.S(composerImpl, setPolicy, rowPolicy)
            val setLocals = v0.i_2.d
            K.d_2.S(composerImpl, setLocals, rowLocals)
            val setKeyHash = v0.i_2.f
            if (composerImpl.O || composerImpl.K() != rowKeyHash) D.m_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            val setModifier = v0.i_2.c
            K.d_2.S(composerImpl, setModifier, rowModifier)
            val columnModifier = t.S_2.a(modifier)
            val columnPolicy = t.u_2.a(t.j_2.b, W.b_2.u, composerImpl, 0)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnNodeModifier = W.a_2.d(composerImpl, columnModifier)
            composerImpl.Y()
            if (composerImpl.O) composerImpl.l(constructor) else composerImpl.h0()
            K.d_2.S(composerImpl, setPolicy, columnPolicy)
            K.d_2.S(composerImpl, setLocals, columnLocals)
            if (composerImpl.O || composerImpl.K() != columnKeyHash) D.m_2.o(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            K.d_2.S(composerImpl, setModifier, columnNodeModifier)
            val bold = J0.y_2.q
            // A missing amount reaches money as NaN, because optDouble returns NaN for absent
            // keys.
            Q0_2.b(money(r.optDouble("amount")), null, d0.u_2.c, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196992, 0, 131034)
            Q0_2.b(r.optString("at"), null, online.torrario.next.muted, n0.c_2.G(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058)
            composerImpl.U(-2009066080)
            // The Ref and reason lines are drawn only when non-blank. Each one sits inside its own
            // U/p(false) pair, so a hidden line keeps the calls balanced.
            if (!r.optString("ref").isBlank()) Q0_2.b("Ref ${r.optString("ref")}", null, online.torrario.next.muted, n0.c_2.G(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058)
            composerImpl.p(false)
            composerImpl.U(-2009062729)
            if (!r.optString("why").isBlank()) Q0_2.b(r.optString("why"), null, online.torrario.next.muted, n0.c_2.G(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058)
            composerImpl.p(false)
            // Closes the column opened above. The status text that follows therefore sits in the
            // row beside it, not under the notes.
            composerImpl.p(true)
            // Only "paid" and "rejected" get their own label and colour; any other value,
            // including empty, shows as "Waiting".
            Q0_2.b(
                when (st) { "paid" -> "Paid"; "rejected" -> "Sent back"; else -> "Waiting" },
                null,
                when (st) { "paid" -> online.torrario.next.mint; "rejected" -> online.torrario.next.Bad; else -> online.torrario.next.amber },
                n0.c_2.G(12), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026
            )
            // Closes the row node opened for this request.
            composerImpl.p(true)
        }
    }
}
