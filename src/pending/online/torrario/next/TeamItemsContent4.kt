package online.torrario.next

import android.content.Context
import c3.g_2
import d3.k_2
import org.json.JSONObject

class TeamItemsContent4(
    private val items: List<*>,
    private val ctx: Context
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
        i: Int,
        m: K.m_2,
        i1: Int
    ) {
        val composer = m as K.q_2
        var i1: Int = i1
        // Bits 2 and 4 hold the result of composer.f(c). They are filled in only when the caller
        // left both bits clear.
        if ((i1 and 6) == 0) {
            i1 = i1 or (if (composer.f(c)) 4 else 2)
        }
        // Bits 16 and 32 do the same for the index, using composer.d(i).
        if ((i1 and 0x30) == 0) {
            i1 = i1 or (if (composer.d(i)) 32 else 16)
        }
        // 0x93 is 147. The masked value equals 146 only when bits 2, 16 and 128 are set and bit 1
        // is clear, so otherwise the card always renders.
        if (((i1 and 0x93) != 146) || !composer.B()) {
            // Every item must be a JSONObject, or the cast throws.
            val entry: JSONObject = this.items[i] as JSONObject
            composer.U(-2128280574)
            Card(
                null,
                S.f_2.b(1088313409, CustomerTeamCardContent(entry, ctx), composer),
                composer,
                48,
                1
            )
            composer.p(false)
        } else {
            composer.P()
        }
    }
}
