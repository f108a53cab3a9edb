package online.torrario.next

import H.Q0_2
import K.t0_2
import c3.g_2
import d3.k_2
import org.json.JSONObject

class TeamItemsBody8(
    private val items: List<*>
) : k_2<Unit>(4), g_2<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        invoke(
            p1 as u.c_2,
            (p2 as Number).toInt(),
            p3 as K.m_2,
            (p4 as Number).toInt()
        )
    }

    fun invoke(
        c: u.c_2,
        i1: Int,
        m: K.m_2,
        i2: Int
    ) {
        val composer = m as K.q_2
        var i2: Int = i2
        // Bits 2 and 4 record composer.f(c). They are set only when the caller passed neither bit.
        if ((i2 and 6) == 0) {
            i2 = i2 or (if (composer.f(c)) 4 else 2)
        }
        if ((i2 and 0x30) == 0) {
            i2 = i2 or (if (composer.d(i1)) 32 else 16)
        }
        // 0x93 is 147. Only flags with bits 2, 16 and 128 set and bit 1 clear give 146, and
        // anything else always renders the row.
        if (((i2 and 0x93) != 146) || !composer.B()) {
            val entry: JSONObject = this.items[i1] as JSONObject
            composer.U(-2127521632)
            val mix: W.l_2 = W.l_2.a
            val modifier: W.o_2 = androidx.compose.foundation.layout.a_2.i(
                androidx.compose.foundation.layout.c_2.d(mix, 1.0f).glass(y.e_2.b(18)),
                12
            )
            val rowPolicy: t.Q_2 = t.P_2.a(t.j_2.a, W.b_2.r, composer, 0)
            // Captured before Y(). It is compared with K() below to decide whether the key-hash
            // setter runs.
            val i4: Int = composer.P
            val currentCompositionLocalMap: t0_2 = composer.m()
            val materialize: W.o_2 = W.a_2.d(composer, modifier)
            val factory: v0.n_2 = v0.i_2.b
            composer.Y()
            // Exactly one of l(factory) or h0() runs, picked by composer.O, before the S calls
            // apply policy, locals and modifier.
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.h0()
            }
            K.d_2.S(composer, v0.i_2.e, rowPolicy)
            K.d_2.S(composer, v0.i_2.d, currentCompositionLocalMap)
            val keyHashSetter: v0.h_2 = v0.i_2.f
            // The setter runs when composer.O is true or when K() no longer equals the saved i4.
            if (composer.O || composer.K() != i4) {
                D.m_2.o(i4, composer, i4, keyHashSetter)
            }
            K.d_2.S(composer, v0.i_2.c, materialize)
            // A missing qty reads as 0 and a missing created_at reads as an empty string.
            val optInt: Int = entry.optInt("qty")
            val s: String = entry.optString("created_at")
            // With qty 3, this gives "3 card(s) · " followed by the first ten characters of
            // created_at. Shorter values are kept whole.
            val string: String = "" + optInt + " card(s) · " + s.take(10)
            val creamColor = cream
            val fontSize: Long = n0.c_2.G(13)
            Q0_2.b(
                string,
                t.S_2.a(mix),
                creamColor,
                fontSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3072,
                0,
                131056
            )
            val s2: String = entry.optString("status")
            Q0_2.b(
                nice(s2),
                null,
                amber,
                n0.c_2.G(12),
                null,
                J0.y_2.q,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199680,
                0,
                131026
            )
            composer.p(true)
            composer.p(false)
        } else {
            composer.P()
        }
    }
}
