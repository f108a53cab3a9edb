package online.torrario.next

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** KYC status, and the "Bank & KYC" entry into the bank overlay. */
@Composable
fun AccountKyc(state: AppState) {
    // A missing overview, a missing kyc object and a blank status all show "none".
    val kyc = (state.pov?.optJSONObject("kyc")?.optString("status")?.takeIf { it.isNotBlank() }) ?: "none"
    Text("KYC status: $kyc", color = Color.White)
    PPill("Bank & KYC", true) { state.overlay = "p:bank" }
}
