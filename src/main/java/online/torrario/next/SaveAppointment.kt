package online.torrario.next

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import org.json.JSONObject

private suspend fun saveAppointment(kind: String, st: AppState, body: JSONObject, booking: JSONObject?,
    msg: MutableState<String>, selected: MutableState<JSONObject?>, reload: MutableIntState
) {
    // Any kind other than "add" moves the booking, so booking must be non-null; the customer is notified
    // only when booking has a non-blank email.
    val r =
        if (kind == "add") Net.call("POST", "/torrario-cards/v1/me/bookings", st.token, body)
        else Net.call("POST", "/torrario-cards/v1/me/bookings/${booking!!.optInt("id")}",
            st.token, body.put("action", "move").put("notify", booking.optString("email").isNotBlank()))
    if (r.ok) { msg.value = if (kind == "add") "Appointment added." else "Moved."
        // Clearing the selection and bumping reload happen only on success.
        selected.value = null; reload.intValue++
    } else { msg.value = r.error }
}
