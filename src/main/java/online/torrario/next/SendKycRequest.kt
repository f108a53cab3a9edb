package online.torrario.next

import org.json.JSONObject

suspend fun sendKycRequest(
    state: AppState,
    busy: androidx.compose.runtime.MutableState<Boolean>,
    msg: androidx.compose.runtime.MutableState<String?>,
    country: androidx.compose.runtime.MutableState<String>,
    cur: androidx.compose.runtime.MutableState<String>,
    holder: androidx.compose.runtime.MutableState<String>,
    bank: androidx.compose.runtime.MutableState<String>,
    acct: androidx.compose.runtime.MutableState<String>,
    acct2: androidx.compose.runtime.MutableState<String>,
    ifsc: androidx.compose.runtime.MutableState<String>,
    pan: androidx.compose.runtime.MutableState<String>,
    swift: androidx.compose.runtime.MutableState<String>,
    routing: androidx.compose.runtime.MutableState<String>,
    ok: androidx.compose.runtime.MutableState<Boolean>,
    k: androidx.compose.runtime.MutableState<JSONObject?>
) {
    // The old message is cleared first, so a stale result is not shown during the call.
    busy.value = true; msg.value = null
    // The method is always "bank". Every field is sent as typed, even when blank.
    val body = JSONObject().put("country", country.value).put("method", "bank").put("payout_cur", cur.value)
        .put("holder", holder.value).put("bank", bank.value).put("acct", acct.value).put("acct2", acct2.value)
        .put("ifsc", ifsc.value).put("pan", pan.value).put("swift", swift.value).put("routing", routing.value)
    val r = Net.call("POST", "/torrario-crm/v1/me/kyc", state.token, body)
    ok.value = r.ok; msg.value = if (r.ok) "Saved." else r.error
    // On success, the account numbers and PAN are wiped from the form. k changes only if the reply
    // holds a "kyc" object.
    if (r.ok) { r.json?.optJSONObject("kyc")?.let { k.value = it }; acct.value = ""; acct2.value = ""; pan.value = "" }
    busy.value = false
}
