/*
 * Sends the partner page fields to the server in one POST and reports the outcome through the
 * caller's Compose states. savePartnerPage sets busy, builds a JSON body from the current state
 * values and calls Net.call with the app token. It then sets ok and the message and, on success,
 * the stored overview, and finally clears busy. launchPageSave runs the same save inside a given
 * coroutine scope, so non-suspending UI code can start it.
 */
package online.torrario.next

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

suspend fun savePartnerPage(
    points: List<String>, st: AppState,
    busy: MutableState<Boolean>, msg: MutableState<String?>,
    headline: MutableState<String>, intro: MutableState<String>, role: MutableState<String>,
    accent: MutableState<String>, about: MutableState<String>, howto: MutableState<String>, setup: MutableState<String>,
    wa: MutableState<Boolean>, call: MutableState<Boolean>, ok: MutableState<Boolean>,
) {
    // Clearing msg first hides the result of an earlier save while this one is in flight.
    busy.value = true; msg.value = null
    val body = JSONObject()
        .put("headline", headline.value)
        .put("intro", intro.value)
        .put("role", role.value)
        .put("points", JSONArray(points.filter { it.isNotBlank() }))
        .put("accent", accent.value)
        .put("v_about", about.value)
        .put("v_howto", howto.value)
        .put("v_setup", setup.value)
        .put("wa", wa.value)
        .put("call", call.value)
    val r = Net.call("POST", "/torrario-cards/v1/me/partner/page", st.token, body)
    ok.value = r.ok
    // On failure the message is whatever error text Net.call returned.
    msg.value = if (r.ok) "Saved. Your page is updated." else r.error
    // If the reply has no "overview" object, the previous st.pov is kept rather than set to null.
    if (r.ok) st.pov = r.json?.optJSONObject("overview") ?: st.pov
    busy.value = false
}

/** Starts a save of the page in scope; the save reports busy, message and result through the states. */
fun launchPageSave(
    scope: CoroutineScope, points: List<String>, st: AppState,
    busy: MutableState<Boolean>, msg: MutableState<String?>,
    headline: MutableState<String>, intro: MutableState<String>, role: MutableState<String>,
    accent: MutableState<String>, about: MutableState<String>, howto: MutableState<String>, setup: MutableState<String>,
    wa: MutableState<Boolean>, call: MutableState<Boolean>, ok: MutableState<Boolean>,
) = scope.launch { savePartnerPage(points, st, busy, msg, headline, intro, role, accent, about, howto, setup, wa, call, ok) }
