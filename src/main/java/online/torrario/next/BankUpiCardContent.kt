/*
 * Shows a payout UPI section inside a column: a heading, two text fields bound to caller-owned
 * state, and a save pill. The caller holds every value, so edits survive recomposition.
 */
package online.torrario.next

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.BankUpiCardContent(
    scope: CoroutineScope,
    state: AppState,
    upi: MutableState<String>,
    upiName: MutableState<String>,
    ok: MutableState<Boolean>,
    msg: MutableState<String?>
) {
    Text("PAYOUT UPI", color = Orange, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
    // Trimming on every change drops leading and trailing spaces as they are typed, so the stored
    // ID never carries them.
    Field(upi.value, { upi.value = it.trim() }, "UPI ID (name@bank)", keyboard = KeyboardType.Email)
    Field(upiName.value, { upiName.value = it }, "Name on UPI")
    PPill("Save UPI", false) {
        // The fields are read when the pill is tapped, and ok and msg are passed along to receive
        // the save result.
        scope.launch {
            savePayoutUpi(state,
                upi.value,
                upiName.value,
                ok,
                msg)
        }
    }
}
