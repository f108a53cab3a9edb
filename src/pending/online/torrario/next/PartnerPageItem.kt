package online.torrario.next

import android.content.Context
import org.json.JSONObject

/**
 * Card wrapper for PartnerPageDetailCard. It returns early when its inputs are unchanged and the
 * composer allows skipping.
 */
internal class PartnerPageItem(
    private val pg: org.json.JSONObject?,
    private val ov: org.json.JSONObject,
    private val ctx: Context,
) : c3.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as u.c_2, p2 as K.m_2, (p3 as Number).toInt())
        return Q2.n_2.a
    }

    fun invoke(it: u.c_2, composer: K.m_2, changed: Int) {
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as K.q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        Card(
            null, S.f_2.b(
                -1637653320, PartnerPageDetailCard(pg, ov, ctx), composer
            ), composer, 48, 1
        )
    }
}
