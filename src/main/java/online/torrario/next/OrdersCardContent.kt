/*
 * Renders the body of one order card from a loose JSON object. It shows a title line, up to ten
 * label/value detail rows, a delivery line and optional pills. The card only reads the order,
 * except through "Change address". That pill copies the order and its address and pincode into the
 * shared edit, addr and pin states, which the address editor then shows.
 */
package online.torrario.next

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

internal class OrdersCardContent(
    private val order: JSONObject,
    private val ctx: Context,
    private val edit: MutableState<JSONObject?>,
    private val addr: MutableState<String>,
    private val pin: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        // Keys covered by the delivery line or not shown at all
        val hidden = setOf("address", "pincode", "phone", "email")
        // The title falls back from "title" to "product" to the fixed "NFC card". For example,
        // {"product":"Tag"} gives "Tag".
        var title = order.optString("title")
        if (title.isBlank()) {
            title = order.optString("product")
            if (title.isBlank()) title = "NFC card"
        }
        val id = order.optString("id")
        // Two spaces and a hash sit before the id, so id "42" with title "Tag" shows as "Tag
        // #42". A blank id adds nothing.
        val number = if (!id.isBlank()) "  #" + order.optString("id") else ""
        Text(title + number, color = Color.White, fontWeight = FontWeight.Bold)
        // Remaining non-empty text fields and numbers, shown as label/value rows
        val details = order.keys().asSequence().toList().filter { key ->
            val value = order.opt(key)
            // && binds tighter than ||, so any Number passes unless its key is "id", even under a
            // hidden key. A numeric "phone" still shows. Booleans, arrays and nested objects never
            // appear. Rows follow the order of keys().
            value is String && !value.isBlank() && key !in setOf("title", "product", "id") && key !in hidden ||
                value is Number && key != "id"
        }
        for (key in details.take(10)) {
            Row {
                // nice(key) supplies the row label, and the fixed 110dp width lines the values up
                // in one column.
                Text(nice(key), Modifier.width(110.dp), color = muted, fontSize = 12.sp)
                Text(order.opt(key).toString(), color = cream, fontSize = 13.sp)
            }
        }
        val address = order.optString("address")
        if (!address.isBlank()) {
            // The pincode is appended after a space even when it is empty.
            Text("Deliver to: " + address + " " + order.optString("pincode"), color = cream, fontSize = 13.sp)
        }
        // "tracking_url" wins, and "track_url" is used only when the first is blank or missing.
        val trackingUrl = order.optString("tracking_url").ifBlank { order.optString("track_url") }
        if (trackingUrl.startsWith("https://")) {
            PPill("Track parcel", true, onClick = {
                ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(trackingUrl)))
            })
        }
        // This checks presence, not content, so an order whose id is a blank string still offers
        // the pill.
        if (order.has("id")) {
            // Opens the address editor prefilled from this order
            PPill("Change address", false, onClick = {
                edit.value = order
                addr.value = order.optString("address")
                pin.value = order.optString("pincode")
            })
        }
    }
}
