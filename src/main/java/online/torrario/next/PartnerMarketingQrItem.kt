/*
 * Puts the QR poster content inside a Card, passing the Card's column receiver so the code can
 * center itself.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PartnerMarketingQrItem(
    private val link: String,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Card { PartnerMarketingQrContent(link)(this) }
    }
}
