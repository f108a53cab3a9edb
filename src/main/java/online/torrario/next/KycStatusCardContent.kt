/*
 * Shows the KYC status as a coloured heading and a line of guidance, both chosen from the status
 * string.
 */
package online.torrario.next

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.json.JSONObject

@Composable
fun ColumnScope.KycStatusCardContent(status: String, kyc: JSONObject) {
    // Any status missing from this map is labelled "Not started".
    val labels = mapOf("draft" to "Draft", "submitted" to "Being checked", "verified" to "Verified", "rejected" to "Needs a fix")
    // Verified is Mint, rejected is Bad, and every other status, known or not, is Amber; for
    // example "draft" gives "KYC · Draft" in Amber.
    Text(
        "KYC · " + (labels[status] ?: "Not started"),
        color = when (status) { "verified" -> Mint; "rejected" -> Bad; else -> Amber },
        fontSize = 16.sp, fontWeight = FontWeight.Bold
    )
    // For a rejected status the server's note is shown, with a generic request if the note is
    // missing or blank; "draft" and unknown statuses share the last text.
    Text(
        when (status) {
            "verified" -> "Your account is verified. If you change any detail or document, payouts pause until we verify again."
            "submitted" -> "We are checking your details. You cannot edit while we review."
            "rejected" -> kyc.optString("note").ifBlank { "Please fix the details and send again." }
            else -> "Fill in the form, upload the documents it asks for, then send for review."
        },
        color = Muted, fontSize = 13.sp
    )
}
