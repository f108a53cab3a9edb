/*
 * Draws a card with two switches that turn the WhatsApp and Call contact buttons on or off. Each
 * switch both reads and writes a MutableState from the caller, so the caller owns the on/off
 * values.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
internal fun LazyItemScope.ContactItem(wa: MutableState<Boolean>, call: MutableState<Boolean>) {
    Card {
        Text("CONTACT BUTTONS", color = orange, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Show WhatsApp button", Modifier.weight(1f), color = Color.White)
            // The switch only moves because the callback writes the new value into the state; on
            // recomposition, Switch shows whatever that state holds.
            Switch(wa.value, { wa.value = it })
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Show Call button", Modifier.weight(1f), color = Color.White)
            Switch(call.value, { call.value = it })
        }
    }
}
