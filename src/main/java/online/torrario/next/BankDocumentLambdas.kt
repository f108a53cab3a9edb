/*
 * Starts the document-removal and KYC-submit jobs on a caller-supplied coroutine scope, so plain
 * click handlers can trigger suspend calls. Results reach the UI only through the MutableState
 * holders passed in, and the launched Job is returned.
 */
package online.torrario.next

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Launches the document remove and submit calls used by the documents card. */
internal object BankDocumentLambdas {
    fun deleteDocument(scope: CoroutineScope, key: String, state: AppState, kycState: MutableState<JSONObject?>, msg: MutableState<String?>) = scope.launch { PartnerBankDeleteDocument(key, state, kycState, msg).run() }
    fun submitKyc(scope: CoroutineScope, state: AppState, busy: MutableState<Boolean>, ok: MutableState<Boolean>, msg: MutableState<String?>, kycState: MutableState<JSONObject?>) = scope.launch { PartnerBankSubmitKyc(state, busy, ok, msg, kycState).run() }
}
