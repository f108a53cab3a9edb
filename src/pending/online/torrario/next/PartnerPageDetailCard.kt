package online.torrario.next

import android.content.Context
import H.Q0_2
import K.t0_2
import org.json.JSONObject
import t.x_2

/**
 * `pg` may be null. In that case `url` is "" and the card falls back to the vanity link from `ov`.
 */
internal class PartnerPageDetailCard(
    private val pg: org.json.JSONObject?,
    private val ov: org.json.JSONObject,
    private val ctx: Context,
) : c3.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as x_2, p2 as K.m_2, (p3 as Number).toInt())
        return Q2.n_2.a
    }

    fun invoke(it: x_2, composer: K.m_2, changed: Int) {
        if ((changed and 0x11) == 16) {
            val skipComposer = composer as K.q_2
            if (skipComposer.B()) {
                skipComposer.P()
                return
            }
        }
        Q0_2.b(
            "YOUR PAGE", null, orange, n0.c_2.G(11), null, J0.y_2.q, null, n0.c_2.F(1.5), null, null,
            0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898,
        )
        // A null `pg` and a missing "url" key both produce "", so both cases reach the fallback
        // below.
        val url = (pg?.optString("url")) ?: ""
        // Fall back to the vanity link when the page has no URL yet.
        val link = if (l3.f_2.Y(url)) s(ov, "vanity", "link") else url
        Q0_2.b(
            link, null, amber, n0.c_2.G(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 3072, 0, 131058,
        )

        val context = ctx
        val rowPolicy = t.P_2.a(t.g_2(8), W.b_2.r, composer, 6)
        val composerImpl = composer as K.q_2
        val keyHash = composerImpl.P
        val localMap: t0_2 = composerImpl.m()
        val materialized = W.a_2.d(composer, W.l_2.a)
        val factory = v0.i_2.b
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        K.d_2.S(composer, v0.i_2.e, rowPolicy)
        K.d_2.S(composer, v0.i_2.d, localMap)
        val setKeyHash = v0.i_2.f
        if (composerImpl.O || composerImpl.K() != keyHash) {
            D.m_2.o(keyHash, composerImpl, keyHash, setKeyHash)
        }
        K.d_2.S(composer, v0.i_2.c, materialized)

        // Each pill has its own group key, so each one keeps a separate remembered lambda.
        composerImpl.U(953924310)
        // The actions capture `link` after the fallback, so Open, Copy and Share always act on the
        // value shown above.
        val openChanged = composerImpl.h(context) or composerImpl.f(link)
        var openAction = composerImpl.K()
        val empty = K.l_2.a
        if (openChanged || openAction == empty) {
            openAction = c3.a_2 {
                PartnerPageLinkButtons.openPartnerPageLink(context, link)
                Q2.n_2.a
            }
            composerImpl.e0(openAction)
        }
        composerImpl.p(false)
        PPill("Open", true, openAction as c3.a_2, composer, 54)

        composerImpl.U(953925719)
        val copyChanged = composerImpl.h(context) or composerImpl.f(link)
        var copyAction = composerImpl.K()
        if (copyChanged || copyAction == empty) {
            copyAction = c3.a_2 {
                PartnerPageLinkButtons.copyPartnerPageLink(context, link)
                Q2.n_2.a
            }
            composerImpl.e0(copyAction)
        }
        composerImpl.p(false)
        PPill("Copy", false, copyAction as c3.a_2, composer, 54)

        composerImpl.U(953927224)
        val shareChanged = composerImpl.h(context) or composerImpl.f(link)
        var shareAction = composerImpl.K()
        if (shareChanged || shareAction == empty) {
            shareAction = c3.a_2 {
                PartnerPageLinkButtons.sharePartnerPageLink(context, link)
                Q2.n_2.a
            }
            composerImpl.e0(shareAction)
        }
        composerImpl.p(false)
        PPill("Share", false, shareAction as c3.a_2, composer, 54)
        // Closes the row node started by Y() above; these calls must stay paired.
        composerImpl.p(true)
    }
}
