/*
 * Renders one device from devices.value with its name, platform and trimmed last-used value. Each
 * row for a device not flagged current gets a "Sign out" chip. The chip launches deleteDevice in
 * the caller's scope, which sends a DELETE for the device's id with st.token and then increments
 * load.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One device row. index must be within devices.value, because get throws otherwise.
 */
@Composable
internal fun LazyItemScope.DevicesSubListItem(
    scope: CoroutineScope,
    st: AppState,
    load: MutableIntState,
    devices: MutableState<List<JSONObject>>,
    index: Int
) {
    // Reading devices.value during composition means this row recomposes when a new list is
    // assigned to the state.
    val device = devices.value.get(index)
    Row(
        Modifier.fillMaxWidth().enter(index).glass(RoundedCornerShape(20.dp)).padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            // A blank name falls back to "Phone".
            val name = device.s("name").ifBlank { "Phone" }
            // optBoolean returns false for a missing or non-boolean "current" key, so such devices
            // get no suffix.
            Text(name + if (device.optBoolean("current")) " (this phone)" else "", color = Color.White, fontWeight = FontWeight.SemiBold)
            // take(10) keeps the first ten characters, so a longer timestamp shows only its
            // leading part and shorter values show whole.
            Text("${device.s("platform")} · last used ${device.s("last_used").take(10)}", color = Muted, fontSize = 12.sp)
        }
        // The current phone gets no chip, so a user cannot sign out the phone in use from this
        // row.
        if (!device.optBoolean("current")) {
            Chip("Sign out", false) { scope.launch { deleteDevice(device, st, load) } }
        }
    }
}
