/*
 * Thin wrappers that route partner page link actions to copyText, openUrl and shareText; sharing
 * puts a fixed promotional sentence before the URL.
 */
package online.torrario.next

import android.content.Context

internal object PartnerPageLinkButtons {
    fun copyPartnerPageLink(ctx: Context, text: String) {
        copyText(ctx, text)
    }

    fun openPartnerPageLink(ctx: Context, url: String) {
        openUrl(ctx, url)
    }

    fun sharePartnerPageLink(ctx: Context, url: String) {
        shareText(
            ctx, "Get your Cardnest smart card: $url"
        )
    }
}
