/*
 * Wraps the payout UPI section in a Card so it can be one lazy list item, passing every argument
 * through unchanged.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.BankUpiItemContent(
    scope: CoroutineScope,
    state: AppState,
    upi: MutableState<String>,
    upiName: MutableState<String>,
    ok: MutableState<Boolean>,
    msg: MutableState<String?>
) {
    Card {
        BankUpiCardContent(scope, state, upi, upiName, ok, msg)
    }
}
