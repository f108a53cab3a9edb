package online.torrario.next

import android.content.Context
import K.t0_2
import java.net.URLEncoder

/**
 * Row of share pills. Each pill opens one network's share URL for `link`.
 */
internal class PartnerMarketingShareButtons(
    private val ctx: android.content.Context,
    private val link: String,
) : c3.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as u.c_2, p2 as K.m_2, (p3 as Number).toInt())
        return Q2.n_2.a
    }

    fun invoke(it: u.c_2, composer: K.m_2, changed: Int) {
        if ((changed and 0x11) == 16) {
            val skipComposer = composer as K.q_2
            if (skipComposer.B()) {
                skipComposer.P()
                return
            }
        }
        // Horizontally scrollable row of share pills.
        val rowModifier = a0.d_2.r(W.l_2.a, a0.d_2.u(composer))
        val spacing = t.g_2(8)
        val context = ctx
        val url = link
        val rowPolicy = t.P_2.a(spacing, W.b_2.r, composer, 6)
        val composerImpl = composer as K.q_2
        val keyHash = composerImpl.P
        val localMap: t0_2 = composerImpl.m()
        val materialized = W.a_2.d(composer, rowModifier)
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
        // The key hash is written only when the node is first inserted or when the stored value
        // differs, so unchanged recompositions skip the write.
        if (composerImpl.O || composerImpl.K() != keyHash) {
            D.m_2.o(keyHash, composerImpl, keyHash, setKeyHash)
        }
        K.d_2.S(composer, v0.i_2.c, materialized)

        // Remembered URL encoder shared by all share targets.
        composerImpl.U(470231258)
        var remembered = composerImpl.K()
        val empty = K.l_2.a
        if (remembered == empty) {
            remembered = c3.c_2 { s -> URLEncoder.encode(s as String, "UTF-8") }
            composerImpl.e0(remembered)
        }
        val encode = remembered as c3.c_2
        composerImpl.p(false)

        composerImpl.U(470234277)
        // Uses `or` rather than `||` so both checks always run, since each one reads its own
        // stored slot. The click lambda is rebuilt only when `context` or `url` changes; otherwise
        // PPill gets the cached instance.
        val whatsAppChanged = composerImpl.h(context) or composerImpl.f(url)
        var whatsAppAction = composerImpl.K()
        if (whatsAppChanged || whatsAppAction == empty) {
            whatsAppAction = c3.a_2 {
                shareWhatsApp(context, encode, url)
                Q2.n_2.a
            }
            composerImpl.e0(whatsAppAction)
        }
        composerImpl.p(false)
        PPill("WhatsApp", false, whatsAppAction as c3.a_2, composer, 54)

        composerImpl.U(470238608)
        val facebookChanged = composerImpl.h(context) or composerImpl.f(url)
        var facebookAction = composerImpl.K()
        if (facebookChanged || facebookAction == empty) {
            facebookAction = c3.a_2 {
                shareFacebook(context, encode, url)
                Q2.n_2.a
            }
            composerImpl.e0(facebookAction)
        }
        composerImpl.p(false)
        PPill("Facebook", false, facebookAction as c3.a_2, composer, 54)

        composerImpl.U(470242321)
        val telegramChanged = composerImpl.h(context) or composerImpl.f(url)
        var telegramAction = composerImpl.K()
        if (telegramChanged || telegramAction == empty) {
            telegramAction = c3.a_2 {
                shareTelegram(context, encode, url)
                Q2.n_2.a
            }
            composerImpl.e0(telegramAction)
        }
        composerImpl.p(false)
        PPill("Telegram", false, telegramAction as c3.a_2, composer, 54)

        composerImpl.U(470246838)
        val twitterChanged = composerImpl.h(context) or composerImpl.f(url)
        var twitterAction = composerImpl.K()
        if (twitterChanged || twitterAction == empty) {
            twitterAction = c3.a_2 {
                shareTwitter(context, encode, url)
                Q2.n_2.a
            }
            composerImpl.e0(twitterAction)
        }
        composerImpl.p(false)
        PPill("X", false, twitterAction as c3.a_2, composer, 54)

        composerImpl.U(470251703)
        val linkedInChanged = composerImpl.h(context) or composerImpl.f(url)
        var linkedInAction = composerImpl.K()
        if (linkedInChanged || linkedInAction == empty) {
            linkedInAction = c3.a_2 {
                shareLinkedIn(context, encode, url)
                Q2.n_2.a
            }
            composerImpl.e0(linkedInAction)
        }
        composerImpl.p(false)
        PPill("LinkedIn", false, linkedInAction as c3.a_2, composer, 54)
        // Closes the row node started by Y() above; these calls must stay paired.
        composerImpl.p(true)
    }

    private fun shareWhatsApp(context: Context, encode: c3.c_2, url: String) {
        // WhatsApp and X put the link inside the encoded message text. Facebook and LinkedIn
        // receive only the encoded URL.
        openUrl(context, "https://wa.me/?text=" + encode.invoke("Get your digital business card on Cardnest: " + url))
    }

    private fun shareFacebook(context: Context, encode: c3.c_2, url: String) {
        openUrl(context, "https://www.facebook.com/sharer/sharer.php?u=" + encode.invoke(url))
    }

    private fun shareTelegram(context: Context, encode: c3.c_2, url: String) {
        val encodedUrl = encode.invoke(url)
        val encodedText = encode.invoke("Get your digital business card")
        // Telegram takes the URL and the message as two separately encoded query parameters.
        openUrl(context, "https://t.me/share/url?url=" + encodedUrl + "&text=" + encodedText)
    }

    private fun shareTwitter(context: Context, encode: c3.c_2, url: String) {
        openUrl(
            context,
            "https://twitter.com/intent/tweet?text=" + encode.invoke("Get your digital business card on Cardnest " + url)
        )
    }

    private fun shareLinkedIn(context: Context, encode: c3.c_2, url: String) {
        openUrl(context, "https://www.linkedin.com/sharing/share-offsite/?url=" + encode.invoke(url))
    }
}
