/*
 * Renders a horizontally scrollable row of five share pills for a link, each opening a network's
 * web share URL through openUrl. The composable builds one URL-encoding lambda and, for each
 * target, a remembered click action that calls the matching companion function with the context,
 * that encoder and the link. Each companion function only assembles a URL from a fixed endpoint
 * and encoded query values, then hands it to openUrl.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.net.URLEncoder

internal class PartnerMarketingShareButtons(
    private val ctx: Context,
    private val link: String,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Horizontally scrollable row of share pills.
        val rowModifier = Modifier.horizontalScroll(rememberScrollState())
        val spacing = Arrangement.spacedBy(8.dp)
        // The positional arguments are modifier, horizontal arrangement and vertical alignment, so
        // the pills sit 8 dp apart and align to the top.
        Row(rowModifier, spacing, Alignment.Top) {

        // Remembered URL encoder shared by all share targets.
        val encode = remember { { s: String -> URLEncoder.encode(s, "UTF-8") } }

        // The click lambda is rebuilt only when `ctx` or `link` changes; otherwise PPill gets
        // the cached instance.
        val whatsAppAction = remember(ctx, link) {
            {
                shareWhatsApp(ctx, encode, link)
            }
        }
        PPill("WhatsApp", false, whatsAppAction)

        val facebookAction = remember(ctx, link) {
            {
                shareFacebook(ctx, encode, link)
            }
        }
        PPill("Facebook", false, facebookAction)

        val telegramAction = remember(ctx, link) {
            {
                shareTelegram(ctx, encode, link)
            }
        }
        PPill("Telegram", false, telegramAction)

        val twitterAction = remember(ctx, link) {
            {
                shareTwitter(ctx, encode, link)
            }
        }
        PPill("X", false, twitterAction)

        val linkedInAction = remember(ctx, link) {
            {
                shareLinkedIn(ctx, encode, link)
            }
        }
        PPill("LinkedIn", false, linkedInAction)
        }
    }

    companion object {
    @JvmStatic
    fun shareWhatsApp(context: Context, encode: (String) -> String, url: String) {
        // The link is embedded in the message and the whole text is encoded once; URLEncoder turns
        // spaces into + and the colon into %3A.
        openUrl(context, "https://wa.me/?text=" + encode("Get your digital business card on Cardnest: " + url))
    }

    @JvmStatic
    fun shareFacebook(context: Context, encode: (String) -> String, url: String) {
        openUrl(context, "https://www.facebook.com/sharer/sharer.php?u=" + encode(url))
    }

    @JvmStatic
    fun shareTelegram(context: Context, encode: (String) -> String, url: String) {
        val encodedUrl = encode(url)
        val encodedText = encode("Get your digital business card")
        // The URL and the text are encoded separately, so an & or = in the link cannot break the
        // two query parameters apart.
        openUrl(context, "https://t.me/share/url?url=" + encodedUrl + "&text=" + encodedText)
    }

    @JvmStatic
    fun shareTwitter(context: Context, encode: (String) -> String, url: String) {
        // As with WhatsApp, only a text parameter is sent, with the link appended after a space
        // inside it.
        openUrl(
            context,
            "https://twitter.com/intent/tweet?text=" + encode("Get your digital business card on Cardnest " + url)
        )
    }

    @JvmStatic
    fun shareLinkedIn(context: Context, encode: (String) -> String, url: String) {
        // Facebook above and LinkedIn here receive only the encoded URL, with no message text.
        openUrl(context, "https://www.linkedin.com/sharing/share-offsite/?url=" + encode(url))
    }
    }
}
