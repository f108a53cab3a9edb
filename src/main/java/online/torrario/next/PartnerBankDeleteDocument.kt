/*
 * Removes one document by its key on the server, then either takes the returned kyc object into
 * kycState or shows the error.
 */
package online.torrario.next

import androidx.compose.runtime.MutableState
import org.json.JSONObject

/** Performs the remove-document network call (launched inside a composable lambda). */
internal class PartnerBankDeleteDocument(private val key: String, private val state: AppState, private val kyc: MutableState<JSONObject?>, private val msg: MutableState<String?>) {
    suspend fun run() {
        val r = Net.call("DELETE", "/torrario-crm/v1/me/kyc/doc/$key", state.token)
        // A success reply with no kyc object changes nothing. ok is never set here, so msg keeps
        // the colour from the last submit.
        if (r.ok) r.json?.optJSONObject("kyc")?.let { kyc.value = it } else msg.value = r.error
    }
}
