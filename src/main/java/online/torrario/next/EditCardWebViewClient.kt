/*
 * Returning true reports each link request as handled, and since nothing else is done the WebView
 * stays on its current page.
 */
package online.torrario.next

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

// Blocks every navigation inside the preview.
class EditCardWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = true
}
