/*
 * Renders a rounded dark panel for editing an order's delivery address, with two fields and a save
 * button. The fields write straight into the caller's addr and pin states, so the panel keeps no
 * state of its own and the entered text outlives recomposition. On save it passes the order, the
 * app state and all five state holders to launchAddressSave, started on the given scope. What the
 * save writes back into msg, edit or rev is up to that routine and to whoever owns those states.
 */
package online.torrario.next

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Holds only references. The caller creates and owns every MutableState here, so the same states
 * can prefill the fields and be read after saving.
 */
internal class AddressEditContent(
    private val scope: CoroutineScope,
    private val order: JSONObject,
    private val st: AppState,
    private val addr: MutableState<String>,
    private val pin: MutableState<String>,
    private val msg: MutableState<String?>,
    private val edit: MutableState<JSONObject?>,
    private val rev: MutableIntState,
) {
    @Composable
    operator fun invoke() {
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .background(Ink2)
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Text(
                        text = "Delivery address",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Input longer than 300 characters is cut to its first 300, so pasting 350
                    // characters keeps the first 300.
                    Field(
                        value = addr.value,
                        onChange = { addr.value = it.take(300) },
                        label = "House, street, area, city",
                        lines = 3,
                    )
                    // Pincode keeps digits only, at most six
                    Field(
                        value = pin.value,
                        onChange = { pin.value = it.filter { it.isDigit() }.take(6) },
                        label = "Pincode (6 digits)",
                        keyboard = KeyboardType.Number,
                    )
                    // The state holders themselves are passed, not their values, so the save sees
                    // whatever addr and pin hold when it reads them. No length check is made on
                    // the pincode before saving.
                    GradientButton("Save address", modifier = Modifier.fillMaxWidth(), onClick = {
                        launchAddressSave(scope, order, st, addr, pin, msg, edit, rev)
                    })
                }
    }
}
