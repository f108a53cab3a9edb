package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.BankUpiItemContent(
    scope: CoroutineScope,
    state: AppState,
    upi: androidx.compose.runtime.MutableState<String>,
    upiName: androidx.compose.runtime.MutableState<String>,
    ok: androidx.compose.runtime.MutableState<Boolean>,
    msg: androidx.compose.runtime.MutableState<String?>
) {
    // The UPI form sits in a Card as one lazy-list item. All its state belongs to the caller.
    Card {
        BankUpiCardContent(scope, state, upi, upiName, ok, msg)
    }
}
