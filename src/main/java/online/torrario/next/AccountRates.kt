/*
 * Lists the commission rates from the "rates" object in state.pov, one row per key, then a note on
 * the hold period before commission is credited.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Commission rates: each rate's label with its commission of the price, then the hold period. */
@Composable
fun AccountRates(state: AppState) {
    Text("COMMISSION RATES", fontSize = 11.sp, color = Orange, fontWeight = FontWeight.Black,
        letterSpacing = 1.5.sp)
    val rates = state.pov?.optJSONObject("rates")
    // Keys are read in the JSON object's own iteration order, and a key whose value is not an
    // object is skipped, so a null rates object draws no rows.
    rates?.keys()?.asSequence()?.toList()?.forEach { key ->
        val rate = rates.optJSONObject(key) ?: return@forEach
        Row {
            // Weight 1f makes the label take the free width, pushing the amount text to the row's
            // end.
            Text(rate.optString("label"), Modifier.weight(1f), color = Cream)
            Text(
                "${money(rate.optDouble("commission"))} of ${money(rate.optDouble("price"))}",
                fontSize = 13.sp, color = Amber, fontWeight = FontWeight.Black,
            )
        }
    }
    // With pov null this reads "null-day", and with hold_days absent optInt gives 0.
    Text("Commission is credited after a ${state.pov?.optInt("hold_days")}-day refund window.",
        fontSize = 12.sp, color = Muted)
}
