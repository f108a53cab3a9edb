package online.torrario.next

import org.json.JSONObject

/** Kinds filter: "All", then one pill per kind we use, each with a count. */
internal class MarketingKindsContent(
    private val items: List<JSONObject>,
    private val kinds: JSONObject?,
    private val kindDelegate: K.h0_2
) : (u.c_2, K.m_2, Int) -> Unit {
    override fun invoke(scope: u.c_2, composer: K.m_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as K.q_2).B()) {
            composer.P()
            return
        }
        // Full-width row that scrolls sideways when the pills do not fit
        val rowModifier = a0.d_2.r(androidx.compose.foundation.layout.c_2.d(W.l_2.a, 1.0f), a0.d_2.u(composer))
        val rowPolicy = t.P_2.a(t.g_2(8f), W.b_2.r, composer, 6)
        val composerImpl = composer as K.q_2
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val nodeModifier = W.a_2.d(composer, rowModifier)
        val constructor = v0.i_2.b
        composerImpl.Y()
        if (composerImpl.O) composerImpl.l(constructor) else composerImpl.h0()
        K.d_2.S(composer, v0.i_2.e, rowPolicy)
        K.d_2.S(composer, v0.i_2.d, rowLocals)
        val setKeyHash = v0.i_2.f
        if (composerImpl.O || composerImpl.K() != rowKeyHash) D.m_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        K.d_2.S(composer, v0.i_2.c, nodeModifier)
        // The All count covers every item, including items whose kind is not a key in kinds.
        val allLabel = "All (${items.size})"
        // An empty selected kind means All is the active pill.
        val allSelected = selectedKind(kindDelegate).isEmpty()
        composerImpl.U(470129808)
        var allClick = composerImpl.K()
        // Unlike the per-kind clicks, this lambda is rebuilt only when K() returns K.l_2.a.
        if (allClick === K.l_2.a) {
            allClick = { setSelectedKind(kindDelegate, "") }
            composerImpl.e0(allClick)
        }
        composerImpl.p(false)
        PPill(allLabel, allSelected, allClick as () -> Unit, composer, 384)
        // A null kinds gives only the All pill. Pill order follows the keys() iteration order.
        val kindKeys = kinds?.keys()?.asSequence()?.toList()
        composerImpl.U(470132013)
        if (kindKeys != null) {
            kindKeys.forEach { k ->
                val n = items.count { it.optString("kind") == k }
                // This U/p(false) pair runs for every key, even when n is 0 and no pill is drawn.
                composerImpl.U(470134057)
                if (n > 0) {
                    val label = "${kinds!!.optString(k)} ($n)"
                    val selected = selectedKind(kindDelegate) == k
                    composerImpl.U(1145440686)
                    val kindChanged = composerImpl.f(k)
                    var click = composerImpl.K()
                    if (kindChanged || click === K.l_2.a) {
                        click = { setSelectedKind(kindDelegate, k) }
                        composerImpl.e0(click)
                    }
                    composerImpl.p(false)
                    PPill(label, selected, click as () -> Unit, composer, 0)
                }
                composerImpl.p(false)
            }
        }
        composerImpl.p(false)
        // Closes the scrolling row opened above.
        composerImpl.p(true)
    }
}
