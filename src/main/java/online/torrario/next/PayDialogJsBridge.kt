package online.torrario.next

import android.webkit.JavascriptInterface
import android.webkit.WebView

// Callbacks from the checkout page, delivered on the view's thread
class PayDialogJsBridge(
    private val view: WebView,
    private val onPaid: (String, String, String) -> Unit,
    private val onFail: (String) -> Unit,
    private val onCancel: () -> Unit
) {

    /**
     * Bridge calls arrive on a background thread, so each one is posted to the view.
     */
    @JavascriptInterface
    fun cancel() {
        val v = view
        v.post { onCancel() }
    }

    @JavascriptInterface
    fun fail(m: String) {
        val v = view
        v.post { onFail(m) }
    }

    @JavascriptInterface
    fun ok(o: String, p: String, s: String) {
        // The three values go to onPaid in this order.
        val v = view
        v.post { onPaid(o, p, s) }
    }
}
