/*
 * Shows a card promoting an NFC card order, with a pill that passes a fixed web address to
 * openUrl.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// ── Orders tab: NFC card callout ────────────────────────────────────────
internal class OrdersScreenNfcCard(private val context: Context) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Card { Text("Order a Linkleaf NFC card: tap it on any phone to share your details.", color = muted, fontSize = 13.sp)
        // The address is fixed, so nothing from the order list or the user's state goes into it.
        PPill("Order a new card", true) { openUrl(context, "https://linkleaf.example/my-card/#nfc") } }
    }
}
