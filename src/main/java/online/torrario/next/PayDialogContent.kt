/*
 * Hosts a checkout page in a full-screen WebView inside Compose. The factory builds the WebView,
 * turns on JavaScript and DOM storage, sends navigation through PayDialogWebViewClient and exposes
 * PayDialogJsBridge to the page as the Android object. It then loads the given html under an https
 * base URL, so the page runs with that origin. Calls from the page reach onPaid, onFail or
 * onCancel. When Compose releases the view, the bridge is removed and then the WebView is
 * destroyed.
 */
package online.torrario.next

import android.content.Context
import android.graphics.Color
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView

class PayDialogContent(
    private val ctx: Context,
    private val onPaid: (String, String, String) -> Unit,
    private val onFail: (String) -> Unit,
    private val onCancel: () -> Unit,
    private val html: String
) {

    companion object {
        fun createWebView(
            html: String,
            context: Context,
            onPaid: (String, String, String) -> Unit,
            onFail: (String) -> Unit,
            onCancel: () -> Unit,
            viewContext: Context
        ): WebView {
            // Two contexts are kept apart: viewContext, supplied by AndroidView, creates the view,
            // while context goes to the client, which uses it to start external activities.
            val view = WebView(viewContext).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.setSupportMultipleWindows(false)
                // MIXED_CONTENT_NEVER_ALLOW blocks http resources on the https page.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                settings.allowFileAccess = false
                settings.allowContentAccess = false
                setBackgroundColor(Color.parseColor("#050610"))
                webChromeClient = WebChromeClient()
                webViewClient = PayDialogWebViewClient(context)
                addJavascriptInterface(PayDialogJsBridge(this, onPaid, onFail, onCancel), "Android")
            }
            // This base URL has the same scheme and host that PayDialogWebViewClient keeps inside
            // the WebView, so the page's own navigation is not handed to the system.
            view.loadDataWithBaseURL("https://app.example/", html, "text/html", "utf-8", null)
            return view
        }

        private fun destroyWebView(view: WebView) {
            view.removeJavascriptInterface("Android")
            view.destroy()
        }
    }

    @Composable operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(1.0f).background(Ink, RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // AndroidView calls factory once for each view and reuses that view on recomposition,
            // so later changes to html or the callbacks are not applied to a view that already
            // exists.
            AndroidView(
                factory = { context ->
                    createWebView(html, ctx, onPaid, onFail, onCancel, context)
                },
                modifier = Modifier.fillMaxSize(1.0f).systemBarsPadding(),
                onRelease = { view ->
                    destroyWebView(view)
                }
            )
        }
    }
}
