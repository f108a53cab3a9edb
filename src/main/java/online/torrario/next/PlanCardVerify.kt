/*
 * Sends the checkout's order id, payment id and signature to the verify endpoint. It turns the
 * reply into a status message, then refreshes app state, with busy set to true around the request
 * and refresh.
 */
package online.torrario.next

import androidx.compose.runtime.MutableState
import org.json.JSONObject

suspend fun planCardVerify(
    orderId: String,
    paymentId: String,
    signature: String,
    state: AppState,
    busy: MutableState<Boolean>,
    msg: MutableState<String>
) {
    busy.value = true
    val obj = JSONObject()
        .put("razorpay_order_id", orderId)
        .put("razorpay_payment_id", paymentId)
        .put("razorpay_signature", signature)
    val result = Net.call("POST", "/torrario-crm/v1/checkout/verify", null, obj)
    // A successful reply with pending true gets the "update in a minute" text. A failed one shows
    // the server's error, or a fallback text when there is none.
    msg.value = when {
        result.ok -> if (result.json?.optBoolean("pending") == true)
            "Payment received. Your plan will update in a minute."
        else
            "Plan upgraded. Enjoy!"
        else -> result.error ?: "Payment received. If your plan does not update soon, message us."
    }
    state.refresh()
    busy.value = false
}
