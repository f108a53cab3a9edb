/*
 * Receives ok, fail and cancel calls from the checkout page's JavaScript and forwards each one to
 * its Kotlin callback.
 */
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

    @JavascriptInterface
    fun cancel() {
        // JavascriptInterface methods run on a background thread owned by WebView, so post moves
        // each callback onto the view's UI thread before it touches app state.
        view.post { onCancel() }
    }

    @JavascriptInterface
    fun fail(message: String) {
        view.post { onFail(message) }
    }

    @JavascriptInterface
    fun ok(orderId: String, paymentId: String, signature: String) {
        view.post { onPaid(orderId, paymentId, signature) }
    }
}
