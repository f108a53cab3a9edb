/*
 * Sends the bank KYC form to the server as one POST and reports the outcome through shared Compose
 * state. busy brackets the call, ok and msg carry the result, and kyc takes the server's updated
 * record.
 */
package online.torrario.next

import androidx.compose.runtime.MutableState
import org.json.JSONObject

suspend fun sendKycRequest(
    state: AppState,
    busy: MutableState<Boolean>,
    msg: MutableState<String?>,
    country: MutableState<String>,
    currency: MutableState<String>,
    holder: MutableState<String>,
    bank: MutableState<String>,
    acct: MutableState<String>,
    acct2: MutableState<String>,
    ifsc: MutableState<String>,
    pan: MutableState<String>,
    swift: MutableState<String>,
    routing: MutableState<String>,
    ok: MutableState<Boolean>,
    kyc: MutableState<JSONObject?>
) {
    // Clearing msg first stops an old result from showing while the request runs.
    busy.value = true; msg.value = null
    // The method is always "bank", and both account entries go as typed, with no checks here.
    val body = JSONObject().put("country", country.value).put("method", "bank").put("payout_cur", currency.value)
        .put("holder", holder.value).put("bank", bank.value).put("acct", acct.value).put("acct2", acct2.value)
        .put("ifsc", ifsc.value).put("pan", pan.value).put("swift", swift.value).put("routing", routing.value)
    val r = Net.call("POST", "/torrario-crm/v1/me/kyc", state.token, body)
    // On failure msg shows the error text from the reply.
    ok.value = r.ok; msg.value = if (r.ok) "Saved." else r.error
    // On success, the account numbers and PAN are wiped from the form. kyc changes only if the reply
    // holds a "kyc" object.
    if (r.ok) { r.json?.optJSONObject("kyc")?.let { kyc.value = it }; acct.value = ""; acct2.value = ""; pan.value = "" }
    busy.value = false
}
