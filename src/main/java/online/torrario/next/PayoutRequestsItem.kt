package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.json.JSONObject

internal class PayoutRequestsItem(private val payouts: JSONObject?) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Wraps the request list in a Card; payouts is passed through and may be null.
        Card { PayoutRequestsContent(payouts)(this) }
    }
}
