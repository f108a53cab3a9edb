package online.torrario.next

import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PayDialogWebViewClient(private val ctx: Context) : WebViewClient() {

    // Links with other schemes (e.g. payment apps) and to other sites are handed to the system, so
    // only the checkout page's own https origin gets the payment bridge
    override fun shouldOverrideUrlLoading(v: WebView, r: WebResourceRequest): Boolean {
        val url = r.url
        if ((url.scheme != "https" || url.host != "app.example") && url.scheme != "about" && url.scheme != "data") {
            try {
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed when ctx is not an Activity.
                ctx.startActivity(Intent("android.intent.action.VIEW", url).addFlags(268435456))
            } catch (_: Exception) {
            }
            // Returning true keeps the WebView from loading the URL itself.
            return true
        }
        return false
    }
}
