package online.torrario.next

import androidx.compose.runtime.MutableState
import org.json.JSONObject

internal class OrdersScreenEditLambda(private val order: JSONObject, private val `$edit$delegate`: MutableState<JSONObject?>, private val `$addr$delegate`: MutableState<String>, private val `$pin$delegate`: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        // Missing address or pincode fields become "", not null, so the edit fields always hold
        // strings.
        `$edit$delegate`.value = order
        `$addr$delegate`.value = order.optString("address")
        `$pin$delegate`.value = order.optString("pincode")
    }
}
