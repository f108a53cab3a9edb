package online.torrario.next

import androidx.compose.runtime.MutableState
import org.json.JSONObject

/** Save the UPI payout destination; on success refresh the overview from the reply. */
suspend fun savePayoutUpi(
    state: AppState,
    upi: String,
    upiName: String,
    ok: MutableState<Boolean>,
    msg: MutableState<String?>,
) {
    val result = Net.call(
        "POST", "/torrario-cards/v1/me/partner/payout", state.token,
        JSONObject().put("upi", upi).put("name", upiName),
    )
    // Both values are set on every reply, so an earlier error is replaced.
    ok.value = result.ok
    msg.value = if (result.ok) "UPI saved." else result.error
    if (result.ok) {
        // If the reply has no overview, the current one is kept rather than cleared.
        state.pov = result.json?.optJSONObject("overview") ?: state.pov
    }
}
