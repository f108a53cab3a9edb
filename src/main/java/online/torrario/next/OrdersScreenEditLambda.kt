/*
 * Starts editing an order: it stores the order and seeds the address and pincode inputs from its
 * JSON, using empty strings where keys are missing.
 */
package online.torrario.next

import androidx.compose.runtime.MutableState
import org.json.JSONObject

internal class OrdersScreenEditLambda(private val order: JSONObject, private val edit: MutableState<JSONObject?>, private val addr: MutableState<String>, private val pin: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        edit.value = order
        addr.value = order.optString("address")
        pin.value = order.optString("pincode")
    }
}
