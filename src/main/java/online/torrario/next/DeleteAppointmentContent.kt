/*
 * Shows a confirmation panel for permanently removing one booking and routes the confirmed choice
 * into bookingsScreenAct as a "delete" action with "Deleted." as its success message. "Keep it"
 * only clears selected and sends no request. "Delete permanently" calls deleteAppointment and then
 * clears selected in the same click handler. deleteAndClose runs that same two-step sequence from
 * outside the composable.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * target may be null, but the delete handler needs a booking. selected, msg, bookingList and
 * reload are handed on to be written rather than only read.
 */
@Composable
private fun deleteAppointmentContent(
    target: JSONObject?,
    scope: CoroutineScope,
    st: AppState,
    selected: MutableState<JSONObject?>,
    msg: MutableState<String>,
    bookingList: MutableState<List<JSONObject>>,
    reload: MutableIntState,
) { Column(Modifier.clip(RoundedCornerShape(24.dp)).background(Ink2).padding(20.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp)) {
    Text("Delete this appointment?", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    // With target null, the string templates print "null · null".
    Text("${target?.optString("name")} · ${target?.optString("when")}. This cannot be undone. To keep a record, use Cancel instead.",
        color = Muted, fontSize = 13.sp)
    // Has no remember keys, so the same lambda is reused across recompositions.
    val onKeep = remember { { selected.value = null } }
    GradientButton("Keep it", Modifier.fillMaxWidth(), onClick = onKeep)
    // Keyed on target so the callback targets the current booking; target!! throws if this runs with no
    // booking.
    val onDelete = remember(scope, st, target) { { val booking = target!!
        deleteAppointment(booking, scope, st, msg, bookingList, reload)
        // Runs right after deleteAppointment returns, in the same handler.
        selected.value = null
    } }
    // The destructive action is plain text made clickable with pressable and drawn in Bad, set
    // apart from the gradient "Keep it" button.
    Text("Delete permanently",
        modifier = Modifier.align(Alignment.CenterHorizontally).pressable(onClick = onDelete).padding(8.dp),
        color = Bad, fontWeight = FontWeight.Bold)
} }

/**
 * optInt("id") yields 0 when the booking has no "id" or it is not numeric, and that 0 is what
 * bookingsScreenAct receives.
 */
private fun deleteAppointment(
    booking: JSONObject,
    scope: CoroutineScope,
    st: AppState,
    msg: MutableState<String>,
    bookingList: MutableState<List<JSONObject>>,
    reload: MutableIntState,
) { bookingsScreenAct(scope, st, msg, bookingList, reload, booking.optInt("id"), "delete", okMsg = "Deleted.") }

/** The confirmed delete: the booking is deleted and the selection cleared without waiting. */
internal fun deleteAndClose(
    booking: JSONObject,
    scope: CoroutineScope,
    st: AppState,
    bookingList: MutableState<List<JSONObject>>,
    msg: MutableState<String>,
    reload: MutableIntState,
    selected: MutableState<JSONObject?>,
) { deleteAppointment(booking, scope, st, msg, bookingList, reload); selected.value = null }
