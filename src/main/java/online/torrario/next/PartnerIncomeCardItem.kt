package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/**
 * Renders the payout card. Requests are never sent from here: a chosen request is placed in
 * confirmDelegate as a (mode, payload) pair for a later confirmation step.
 */
internal class PartnerIncomeCardItem(
    private val py: JSONObject?,
    private val st: AppState,
    private val inc: JSONObject,
    private val jDelegate: MutableState<JSONObject?>,
    private val busyDelegate: MutableState<Boolean>,
    private val noteDelegate: MutableState<String>,
    private val confirmDelegate: MutableState<Pair<String, JSONObject>?>,
    private val amtDelegate: MutableState<String>,
    private val msgDelegate: MutableState<String?>,
    private val okDelegate: MutableState<Boolean>
) {
    @Composable
    fun invoke(itemScope: LazyItemScope) {
        Card {
            Text(
                "REQUEST A PAYOUT",
                color = Orange,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.5.sp
            )
            // A blank reason means payouts are open. A null py also gives a blank reason, so only
            // the demo flag can then block requests.
            val why = py?.optString("why") ?: ""
            if (why == "kyc") {
                Text(
                    "Bank & KYC first. Payouts go only to a verified payout account.",
                    color = Amber,
                    fontSize = 13.sp
                )
            }
            if (why == "kyc") {
                PPill("Complete Bank & KYC", true, { openBankSetup(st) })
            }
            if (why == "min") {
                Text(
                    "Payouts open at " + money(py?.optDouble("min") ?: 0.0) +
                        ". Your rest amount is " + money(inc.optDouble("available")) + " right now.",
                    color = Amber,
                    fontSize = 13.sp
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Column(Modifier.weight(1f)) {
                    Text(
                        "Ready after ${jDelegate.value?.optInt("hold_days")}-day window",
                        color = Muted,
                        fontSize = 11.sp
                    )
                    Text(money(inc.optDouble("matured")), color = Color.White, fontWeight = FontWeight.Bold)
                }
                Column(Modifier.weight(1f)) {
                    Text("Requested / paid", color = Muted, fontSize = 11.sp)
                    Text(money(inc.optDouble("settled")), color = Color.White, fontWeight = FontWeight.Bold)
                }
                Column(Modifier.weight(1f)) {
                    Text("Rest amount", color = Muted, fontSize = 11.sp)
                    Text(money(inc.optDouble("available")), color = Mint, fontWeight = FontWeight.Bold)
                }
            }
            // optDouble yields NaN for a missing key, and NaN > 0.0 is false, so the hold note
            // stays hidden when "held" is absent.
            if (inc.optDouble("held") > 0.0) {
                Text(
                    money(inc.optDouble("held")) + " is on hold for ${jDelegate.value?.optInt("hold_days")}" +
                        " days from each sale. If a customer is refunded, the commission on that sale is cancelled.",
                    color = Muted,
                    fontSize = 12.sp
                )
            }

            // Requests are only possible when nothing blocks payouts and this is not a demo account
            val intent_all: Boolean = why.isBlank() && !st.demo
            val buttonTitle: String =
                if (busyDelegate.value) "Sending\u2026"
                else "Request rest amount " + money(inc.optDouble("available"))
            GradientButton(
                buttonTitle,
                Modifier.fillMaxWidth(),
                intent_all && !busyDelegate.value,
                onClick = {
                    requestAllPayout(noteDelegate, confirmDelegate)
                }
            )
            Field(
                amtDelegate.value,
                {
                    setAmountFromInput(amtDelegate, it)
                },
                "Or type an amount in \u20b9 (smallest " + money(py?.optDouble("min") ?: 0.0) + ")",
                KeyboardType.Decimal,
                enabled = intent_all
            )
            Field(
                noteDelegate.value,
                {
                    setNoteText(noteDelegate, it)
                },
                "Note for the team (optional)",
                enabled = intent_all
            )
            // The pill is always tappable; onConfirm applies the same gating as the fields and
            // button, so a blocked tap does nothing.
            PPill("Request this amount", false, {
                onConfirm(intent_all)
            })
            val msg = msgDelegate.value
            if (msg != null) {
                val color = if (okDelegate.value) Mint else Bad
                Text(msg, color = color, fontSize = 13.sp)
            }
            val upi = py?.optString("upi") ?: ""
            Text(
                "The team pays it to your verified bank account" +
                    (if (!upi.isBlank()) " / UPI $upi" else "") +
                    " and messages you with the payment reference.",
                color = Muted,
                fontSize = 12.sp
            )
        }
    }

    private fun onConfirm(intent_all: Boolean) {
        val amt = amtDelegate.value
        // The amount goes out as the filtered text, not a parsed number. The minimum from py is
        // not checked here.
        val ok = intent_all && !busyDelegate.value && !amt.isBlank()
        if (ok) {
            confirmDelegate.value = Pair(
                "amt",
                JSONObject()
                    .put("amount", amt)
                    .put("note", noteDelegate.value)
            )
        }
    }

    companion object {
        @JvmStatic
        fun openBankSetup(st: AppState) {
            st.overlay = "p:bank"
        }

        @JvmStatic
        fun requestAllPayout(
            noteDelegate: MutableState<String>,
            confirmDelegate: MutableState<Pair<String, JSONObject>?>
        ) {
            val payload = JSONObject().put("mode", "all").put("note", noteDelegate.value)
            // The "all" mode carries no amount, only the note.
            confirmDelegate.value = Pair("all", payload)
        }

        // Keeps only digits and the decimal point
        @JvmStatic
        fun setAmountFromInput(delegate: MutableState<String>, v: String) {
            // For example, "₹1,250.50" becomes "1250.50". More than one point survives, so "1.2.3"
            // stays as typed.
            delegate.value = v.filter { it.isDigit() || (it == '.') }.toString()
        }

        @JvmStatic
        fun setNoteText(delegate: MutableState<String>, v: String) {
            // Longer notes are cut to 200 characters as typed, with no message.
            delegate.value = v.take(200)
        }
    }
}
