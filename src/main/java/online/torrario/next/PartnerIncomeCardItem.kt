/*
 * Builds the Compose card where a partner asks for a payout. Balances come from the income object,
 * and the reason payouts are blocked comes from payout. All editable state lives in MutableState
 * holders passed in by the caller, so the typed amount, the note, busy, msg and ok outlive
 * recomposition and are shared with the code that owns them. Two actions stage a request: the
 * gradient button stages the whole rest amount and the pill stages the typed amount. The
 * companion's input handlers clean text before it is stored.
 */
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
 * confirm as a (mode, payload) pair for a later confirmation step.
 */
internal class PartnerIncomeCardItem(
    private val payout: JSONObject?,
    private val st: AppState,
    private val income: JSONObject,
    private val data: MutableState<JSONObject?>,
    private val busy: MutableState<Boolean>,
    private val note: MutableState<String>,
    private val confirm: MutableState<Pair<String, JSONObject>?>,
    private val amount: MutableState<String>,
    private val msg: MutableState<String?>,
    private val ok: MutableState<Boolean>
) {
    /**
     * Draws the card from top to bottom and reads every state value again on each recomposition,
     * so a change to busy, msg or amount redraws the card.
     */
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
            // A blank reason means payouts are open. A null payout also gives a blank reason, so only
            // the demo flag can then block requests.
            val why = payout?.optString("why") ?: ""
            // A "kyc" reason adds both this warning and the pill below that opens bank setup,
            // while a "min" reason shows only the threshold text.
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
            // With a minimum of 500.0 and 320.0 available, this shows the line built from
            // money(500.0) and money(320.0).
            if (why == "min") {
                Text(
                    "Payouts open at " + money(payout?.optDouble("min") ?: 0.0) +
                        ". Your rest amount is " + money(income.optDouble("available")) + " right now.",
                    color = Amber,
                    fontSize = 13.sp
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Column(Modifier.weight(1f)) {
                    // If data has no value the template prints "null" here, and if the hold_days
                    // key is missing optInt gives 0.
                    Text(
                        "Ready after ${data.value?.optInt("hold_days")}-day window",
                        color = Muted,
                        fontSize = 11.sp
                    )
                    Text(money(income.optDouble("matured")), color = Color.White, fontWeight = FontWeight.Bold)
                }
                Column(Modifier.weight(1f)) {
                    Text("Requested / paid", color = Muted, fontSize = 11.sp)
                    Text(money(income.optDouble("settled")), color = Color.White, fontWeight = FontWeight.Bold)
                }
                Column(Modifier.weight(1f)) {
                    Text("Rest amount", color = Muted, fontSize = 11.sp)
                    Text(money(income.optDouble("available")), color = Mint, fontWeight = FontWeight.Bold)
                }
            }
            // optDouble returns NaN for a missing key, and NaN > 0.0 is false, so a missing "held"
            // hides this notice the same way zero does.
            if (income.optDouble("held") > 0.0) {
                Text(
                    money(income.optDouble("held")) + " is on hold for ${data.value?.optInt("hold_days")}" +
                        " days from each sale. If a customer is refunded, the commission on that sale is cancelled.",
                    color = Muted,
                    fontSize = 12.sp
                )
            }

            // Requests are only possible when nothing blocks payouts and this is not a demo account
            val canRequest: Boolean = why.isBlank() && !st.demo
            // The title only changes while busy is set, which also disables the button through the
            // enabled flag below.
            val buttonTitle: String =
                if (busy.value) "Sending\u2026"
                else "Request rest amount " + money(income.optDouble("available"))
            GradientButton(
                buttonTitle,
                Modifier.fillMaxWidth(),
                canRequest && !busy.value,
                onClick = {
                    requestAllPayout(note, confirm)
                }
            )
            // Every edit passes through the filter in setAmountFromInput, so amount.value only
            // ever holds text that has already been filtered.
            Field(
                amount.value,
                {
                    setAmountFromInput(amount, it)
                },
                "Or type an amount in \u20b9 (smallest " + money(payout?.optDouble("min") ?: 0.0) + ")",
                KeyboardType.Decimal,
                enabled = canRequest
            )
            // Edits pass through setNoteText, which stores at most the first 200 characters of the
            // note.
            Field(
                note.value,
                {
                    setNoteText(note, it)
                },
                "Note for the team (optional)",
                enabled = canRequest
            )
            PPill("Request this amount", false, {
                onConfirm(canRequest)
            })
            // If msg is null, no status line is shown; ok only chooses the colour of the line.
            val message = msg.value
            if (message != null) {
                val color = if (ok.value) Mint else Bad
                Text(message, color = color, fontSize = 13.sp)
            }
            // The UPI part of the sentence is added only when payout has a non-blank "upi" value.
            val upi = payout?.optString("upi") ?: ""
            Text(
                "The team pays it to your verified bank account" +
                    (if (!upi.isBlank()) " / UPI $upi" else "") +
                    " and messages you with the payment reference.",
                color = Muted,
                fontSize = 12.sp
            )
        }
    }

    /**
     * For example, with canRequest true, busy false and amount "1500.5", this sets confirm to
     * ("amt", {"amount":"1500.5","note":…}); a blank amount leaves confirm unchanged.
     */
    private fun onConfirm(canRequest: Boolean) {
        val amt = amount.value
        // The amount goes out as the filtered text, not a parsed number. The minimum from payout is
        // not checked here.
        val canSend = canRequest && !busy.value && !amt.isBlank()
        if (canSend) {
            // This payload has no "mode" key, unlike the payload staged by requestAllPayout; the
            // request kind is carried only by the first item of the pair.
            confirm.value = Pair(
                "amt",
                JSONObject()
                    .put("amount", amt)
                    .put("note", note.value)
            )
        }
    }

    companion object {
        @JvmStatic
        fun openBankSetup(st: AppState) {
            // Only sets the overlay key on the shared AppState; any screen change depends on the
            // code that reads st.overlay.
            st.overlay = "p:bank"
        }

        @JvmStatic
        fun requestAllPayout(
            note: MutableState<String>,
            confirm: MutableState<Pair<String, JSONObject>?>
        ) {
            // The payload holds no amount, only mode "all" and the current note.
            val payload = JSONObject().put("mode", "all").put("note", note.value)
            confirm.value = Pair("all", payload)
        }

        // Keeps only digits and the decimal point
        @JvmStatic
        fun setAmountFromInput(amount: MutableState<String>, v: String) {
            // Each character is checked on its own, so "1,2.3.4" becomes "12.3.4"; more than one
            // point can remain, and isDigit also accepts Unicode digits from other scripts.
            amount.value = v.filter { it.isDigit() || (it == '.') }
        }

        @JvmStatic
        fun setNoteText(note: MutableState<String>, v: String) {
            // Longer input, including pasted text, is cut to its first 200 characters, and shorter
            // text is stored unchanged.
            note.value = v.take(200)
        }
    }
}
