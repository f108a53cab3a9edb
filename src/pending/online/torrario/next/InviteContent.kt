package online.torrario.next

import H.Q0_2
import android.content.Context
import java.net.URLEncoder
import org.json.JSONObject
import t.x_2

/** Partner-to-partner referral and a one-level team read-out. */
internal class InviteContent(
    private val tm: JSONObject?,
    private val inc: JSONObject,
    private val ctx: Context
) : (x_2, K.m_2, Int) -> Unit {
    override fun invoke(scope: x_2, composer: K.m_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as K.q_2).B()) {
            composer.P()
            return
        }
        Q0_2.b("INVITE A PARTNER", null, online.torrario.next.orange, n0.c_2.G(11), null, J0.y_2.q, null, n0.c_2.F(1.5), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898)
        // A null tm gives an empty link and pct 0. optInt also returns 0 when "pct" is missing,
        // which shows the not-switched-on text and hides every bonus figure.
        val link = tm?.optString("link") ?: ""
        val pct = tm?.optInt("pct") ?: 0
        Q0_2.b(
            if (pct > 0) "When a customer of someone you invited buys, $pct% of that sale's commission is also credited to you as team bonus. On top of their commission, one level only. Not a promise of income."
            else "Share your invite link. Team bonus is not switched on yet.",
            null, online.torrario.next.muted, n0.c_2.G(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
        )
        Q0_2.b(link, null, online.torrario.next.amber, n0.c_2.G(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
        val context = ctx
        val modifier = W.l_2.a
        val itemAlignment = W.b_2.r
        // Copy / WhatsApp row
        val rowPolicy = t.P_2.a(t.g_2(8f), itemAlignment, composer, 6)
        val composerImpl = composer as K.q_2
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = W.a_2.d(composer, modifier)
        val constructor = v0.i_2.b
        composerImpl.Y()
        if (composerImpl.O) composerImpl.l(constructor) else composerImpl.h0()
        K.d_2.S(composer, v0.i_2.e, rowPolicy)
        K.d_2.S(composer, v0.i_2.d, rowLocals)
        val setKeyHash = v0.i_2.f
        if (composerImpl.O || composerImpl.K() != rowKeyHash) D.m_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        K.d_2.S(composer, v0.i_2.c, rowModifier)
        composerImpl.U(-2014727758)
        // `or` evaluates both h(context) and f(link) on every pass. A new lambda is made only when
        // either reports true or K() returns K.l_2.a; otherwise the value from K() is passed on.
        val copyChanged = composerImpl.h(context) or composerImpl.f(link)
        var copyClick = composerImpl.K()
        if (copyChanged || copyClick === K.l_2.a) {
            copyClick = { context.copyInviteLink(link) }
            composerImpl.e0(copyClick)
        }
        composerImpl.p(false)
        PPill("Copy", false, copyClick as () -> Unit, composer, 54)
        composerImpl.U(-2014726029)
        // Same rule as the Copy click, kept in its own U/p(false) pair.
        val shareChanged = composerImpl.h(context) or composerImpl.f(link)
        var shareClick = composerImpl.K()
        if (shareChanged || shareClick === K.l_2.a) {
            shareClick = { context.shareViaWhatsApp(link) }
            composerImpl.e0(shareClick)
        }
        composerImpl.p(false)
        PPill("WhatsApp", true, shareClick as () -> Unit, composer, 54)
        // Closes the Copy/WhatsApp row before the bonus line and the team list.
        composerImpl.p(true)
        composerImpl.U(-148198993)
        // With pct 0 nothing is drawn here, but the U/p(false) pair around the check still runs.
        if (pct > 0) {
            Q0_2.b("${money(inc.optDouble("team_all"))} team bonus earned so far", null, online.torrario.next.mint, n0.c_2.G(13), null, J0.y_2.p, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
        }
        composerImpl.p(false)
        Q0_2.b("My team", androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, 6f, 0.0f, 0.0f, 13), d0.u_2.c, 0L, null, J0.y_2.q, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 197046, 0, 131032)
        val members = items(tm?.optJSONArray("members"))
        composerImpl.U(-148187876)
        if (members.isEmpty()) Q0_2.b("Nobody has joined with your link yet.", null, online.torrario.next.muted, n0.c_2.G(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
        composerImpl.p(false)
        // Each member row is opened here and closed by p(true) at the end of the loop.
        members.forEach { m ->
            val memberPolicy = t.P_2.a(t.j_2.a, itemAlignment, composer, 0)
            val memberKeyHash = composerImpl.P
            val memberLocals = composerImpl.m()
            val memberModifier = W.a_2.d(composer, modifier)
            composerImpl.Y()
            if (composerImpl.O) composerImpl.l(constructor) else composerImpl.h0()
            K.d_2.S(composer, v0.i_2.e, memberPolicy)
            K.d_2.S(composer, v0.i_2.d, memberLocals)
            if (composerImpl.O || composerImpl.K() != memberKeyHash) D.m_2.o(memberKeyHash, composerImpl, memberKeyHash, setKeyHash)
            K.d_2.S(composer, v0.i_2.c, memberModifier)
            Q0_2.b(m.optString("name"), t.S_2.a(modifier), online.torrario.next.cream, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064)
            val st = m.optString("state")
            // Any state other than "active" or "applied", including a missing one, shows as "Not
            // active".
            val head = when (st) { "active" -> "Active"; "applied" -> "Applied"; else -> "Not active" }
            // For example, pct 10, state "active", 3 sales gives "Active · 3 sales · " followed by
            // money(bonus). With pct 0 the text ends at "sales".
            val bonusText = if (pct > 0) " · ${money(m.optDouble("bonus"))}" else ""
            Q0_2.b("$head · ${m.optInt("sales")} sales$bonusText", null, online.torrario.next.muted, n0.c_2.G(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
            composerImpl.p(true)
        }
    }

    companion object {
        private fun Context.copyInviteLink(link: String) {
            copyText(link)
        }

        private fun Context.shareViaWhatsApp(link: String) {
            // URLEncoder form-encodes the whole message so it fits in the text query value. Spaces
            // become "+", "!" becomes "%21", and the link's ":" and "/" are percent-encoded too.
            openUrl("https://wa.me/?text=" + URLEncoder.encode("Hi! I sell Cardwell digital visiting cards. You can also apply to become a Cardwell reseller here: $link", "UTF-8"))
        }
    }
}
