package online.torrario.next

import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PayDialogWebViewClient(private val ctx: Context) : WebViewClient() {

    // Links with other schemes (e.g. payment apps) and to other sites are handed to the system, so
    // only the checkout page's own https origin gets the payment bridge
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if ((url.scheme != "https" || url.host != "app.example") && url.scheme != "about" && url.scheme != "data") {
            try {
                // FLAG_ACTIVITY_NEW_TASK is needed when ctx is not an Activity.
                ctx.startActivity(Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (_: Exception) {
            }
            // Returning true keeps the WebView from loading the URL itself.
            return true
        }
        return false
    }
}
