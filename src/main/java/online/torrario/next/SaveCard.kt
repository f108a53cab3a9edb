/*
 * Posts the editor's data to the card endpoint with the session token and reports the outcome
 * through the passed states. busy is true during the call, msg receives a success text or the
 * error, and ok mirrors the result. Success also clears ed.dirty, updates cardOut, refreshes st
 * and sets celebrate.
 */
package online.torrario.next

import androidx.compose.runtime.MutableState
import org.json.JSONObject

internal suspend fun saveCard(
    st: AppState,
    ed: Ed,
    busy: MutableState<Boolean>,
    msg: MutableState<String?>,
    ok: MutableState<Boolean>,
    cardOut: MutableState<JSONObject?>
) {
    busy.value = true
    msg.value = null
    val r = Net.call("POST", "/torrario-cards/v1/me/card", st.token, JSONObject().put("data", ed.data))
    ok.value = r.ok
    msg.value = if (r.ok) "Saved. Your card is live." else r.error
    if (r.ok) {
        ed.dirty = false
        // Keeps the current card when the response carries none.
        cardOut.value = r.json?.optJSONObject("card") ?: cardOut.value
        st.refresh()
        st.celebrate = true
    }
    busy.value = false
}
