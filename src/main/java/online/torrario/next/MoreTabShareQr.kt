/*
 * Draws the "Share & QR" row, and tapping it sets the overlay to "sub:share".
 */
package online.torrario.next

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.internal.Ref

@Composable
fun LazyItemScope.MoreTabShareQr(state: AppState, counter: Ref.IntRef) {
    val pos = counter.element++
    val onShareQr = remember(state) { { state.overlay = "sub:share" } }
    MenuRow("Share & QR", "Show your QR, copy or send your link", pos, 0, false, onShareQr)
}
