/*
 * Sends the KYC data for verification with an empty JSON body and records the outcome in ok, msg
 * and kycState.
 */
package online.torrario.next

import androidx.compose.runtime.MutableState
import org.json.JSONObject

/** Performs the submit-for-verification network call (launched inside a composable lambda). */
internal class PartnerBankSubmitKyc(private val state: AppState, private val busy: MutableState<Boolean>, private val ok: MutableState<Boolean>, private val msg: MutableState<String?>, private val kyc: MutableState<JSONObject?>) {
    suspend fun run() {
        // This disables the Send button for the duration of the request.
        busy.value = true
        val r = Net.call("POST", "/torrario-crm/v1/me/kyc/submit", state.token, JSONObject())
        ok.value = r.ok; msg.value = if (r.ok) "Sent. We will verify your details soon." else r.error
        if (r.ok) r.json?.optJSONObject("kyc")?.let { kyc.value = it }
        // Cleared after either outcome so the button can be pressed again.
        busy.value = false
    }
}
