package online.torrario.next

import androidx.compose.foundation.lazy.LazyListScope

/** The KYC + bank card as a list item. */
fun LazyListScope.accountKycItem(state: AppState) {
    // Wraps the KYC content in one Card as a single lazy item.
    item { Card { AccountKyc(state) } }
}
