/*
 * Draws the Tappy assistant row, which takes the next shared position and switches the overlay to
 * "sub:tappy" on tap.
 */
package online.torrario.next

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.internal.Ref

// ── Tappy: the in-app help bot ──
@Composable
fun LazyItemScope.MoreTabTappy(state: AppState, counter: Ref.IntRef) {
    val pos = counter.element++
    val onTappy = remember(state) { { state.overlay = "sub:tappy" } }
    MenuRow("Tappy assistant", "Quick answers and guides", pos, 0, false, onTappy)
}
