package online.torrario.next

import androidx.compose.foundation.lazy.LazyListScope

/** The commission rates card as a list item. */
fun LazyListScope.accountRatesItem(state: AppState) {
    // Wraps the rates in one Card as a single lazy item.
    item { Card { AccountRates(state) } }
}
