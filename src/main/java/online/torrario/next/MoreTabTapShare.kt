/*
 * Draws the "Tap to share" row, which takes the next counter position and sets the overlay to
 * "sub:tap" when tapped.
 */
package online.torrario.next

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.internal.Ref

@Composable
fun LazyItemScope.MoreTabTapShare(state: AppState, counter: Ref.IntRef) {
    val pos = counter.element++
    val onTapShare = remember(state) { { state.overlay = "sub:tap" } }
    MenuRow("Tap to share", "Use your phone as an NFC card", pos, 0, false, onTapShare)
}
