package online.torrario.next

import android.content.Context
import android.graphics.Color
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.b
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import t.g

class PayDialogContent(
    private val ctx: Context,
    private val onPaid: (String, String, String) -> Unit,
    private val onFail: (String) -> Unit,
    private val onCancel: () -> Unit,
    private val html: String
) : Function2<Composer, Int, Unit> {

    companion object {
        /**
         * The page gets JavaScript and DOM storage, but no file or content access.
         */
        private fun createWebView(
            html: String,
            context: Context,
            onPaid: (String, String, String) -> Unit,
            onFail: (String) -> Unit,
            onCancel: () -> Unit,
            viewContext: Context
        ): WebView {
            val view = WebView(viewContext).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.setSupportMultipleWindows(false)
                // A mode of 1 is MIXED_CONTENT_NEVER_ALLOW, so http resources are blocked on the
                // https page.
                settings.mixedContentMode = 1
                settings.allowFileAccess = false
                settings.allowContentAccess = false
                setBackgroundColor(Color.parseColor("#050610"))
                webChromeClient = WebChromeClient()
                // The outer ctx launches external links, while the view itself uses the
                // AndroidView context.
                webViewClient = PayDialogWebViewClient(context)
                // The name "Android" must match the one removed in destroyWebView.
                addJavascriptInterface(PayDialogJsBridge(this, onPaid, onFail, onCancel), "Android")
            }
            // An https base URL gives the inline HTML an https origin, which the client lets load
            // in place.
            view.loadDataWithBaseURL("https://app.example/", html, "text/html", "utf-8", null)
            return view
        }

        private fun destroyWebView(it: WebView) {
            // The bridge is detached before destroy so the page cannot reach it during teardown.
            it.removeJavascriptInterface("Android")
            it.destroy()
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        Box(
            modifier = Modifier.b(1.0f).background(Ink, d0.O_2.a_3),
            contentAlignment = W.b_2.i
        ) {
            AndroidView(
                factory = { context ->
                    createWebView(html, ctx, onPaid, onFail, onCancel, context)
                },
                modifier = Modifier.b(1.0f).g(),
                onRelease = { view ->
                    destroyWebView(view)
                }
            )
        }
    }
}
