package online.torrario.next

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import org.json.JSONObject

/** Partner account: details card, the commission rates card, and KYC + bank. */
@Composable
fun PartnerAccountScreen(state: AppState, account: JSONObject?) {
    // Three separate lazy items, always in this order: details, rates, KYC.
    LazyColumn {
        item { Card { AccountDetails(state, account) } }
        accountRatesItem(state)
        accountKycItem(state)
    }
}
