/*
 * Draws the KYC documents card from a kyc JSON snapshot: a docs object whose entries carry a label
 * and a has flag, plus a top-level complete flag. With no docs object, no rows are drawn. Upload
 * and Replace put the row key into docKey before opening the picker. Remove and Send hand off to
 * BankDocumentLambdas. Their outcomes come back through kycState, msg, busy and ok, which
 * recomposes the card.
 */
package online.torrario.next

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Partner → KYC documents card: one row per document with upload / replace / remove, then the send button. */
internal class BankDocumentsItem(private val kyc: JSONObject, private val status: String, private val lock: Boolean, private val scope: CoroutineScope, private val st: AppState, private val pickDoc: ActivityResultLauncher<String>, private val docKey: MutableState<String>, private val kycState: MutableState<JSONObject?>, private val msg: MutableState<String?>, private val busy: MutableState<Boolean>, private val ok: MutableState<Boolean>) {
    /**
     * The card holds no state of its own; everything it shows or changes is passed in through the
     * constructor.
     */
    @Composable
    fun Content() { Card { DocumentsItem() } }

    @Composable
    private fun DocumentsItem() {
        Text("DOCUMENTS", color = orange, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
        Text("Clear photos where all four corners and the text can be read. JPG, PNG, WebP or PDF, up to 5 MB each. " +
                "Kept private; only the Lumora verification team can open them.", color = muted, fontSize = 12.sp)
        (kyc.optJSONObject("docs")?.keys()?.asSequence()?.toList())?.forEach { key ->
            val doc = kyc.optJSONObject("docs")?.optJSONObject(key) ?: return@forEach
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the text column all the width the pills leave, so the pills sit
                // at the row's end.
                Column(Modifier.weight(1f)) {
                    Text(doc.optString("label"), color = Color.White, fontWeight = FontWeight.SemiBold)
                    Text(if (doc.optBoolean("has")) "✓ Uploaded" else "Not uploaded",
                        color = if (doc.optBoolean("has")) mint else muted, fontSize = 12.sp)
                }
                // When lock is set, rows are read-only: the upload status still shows, but no pill
                // is drawn.
                if (!lock) {
                    // The label and the second argument both follow has: has=false gives "Upload"
                    // with true, and has=true gives "Replace" with false.
                    PPill(if (doc.optBoolean("has")) "Replace" else "Upload", !doc.optBoolean("has"),
                        {
                            docKey.value = key
                            pickDoc.launch("*/*")
                        })
                    // Remove appears only for a document that is already uploaded.
                    if (doc.optBoolean("has")) {
                        Spacer(Modifier.width(6.dp))
                        PPill("Remove", false, {
                            // On success the server's kyc object replaces kycState and the row
                            // redraws; on failure the error text lands in msg.
                            BankDocumentLambdas.deleteDocument(scope, key, st, kycState, msg)
                        })
                    }
                }
            }
        }
        if (status != "verified" && !lock)
            // The button is hidden once the status is "verified". It is enabled only when kyc
            // reports complete and no submit is in flight.
            GradientButton("Send for verification", Modifier.fillMaxWidth(), kyc.optBoolean("complete") && !busy.value, onClick = {
                BankDocumentLambdas.submitKyc(scope, st, busy, ok, msg, kycState)
            })
        // The conditions match the button's, plus incomplete, so this hint appears under a button
        // that complete=false keeps disabled.
        if (!kyc.optBoolean("complete") && status != "verified" && !lock)
            Text("Save your details and upload the required documents to send.", color = muted, fontSize = 12.sp)
    }
}
