/*
 * Draws the "Your plan" row, which takes the next position from the shared counter and sets the
 * overlay to "sub:plan" on tap.
 */
package online.torrario.next

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.internal.Ref

// ── your account ──
@Composable
fun LazyItemScope.MoreTabPlan(state: AppState, counter: Ref.IntRef) {
    val pos = counter.element++
    val onPlan = remember(state) { { state.overlay = "sub:plan" } }
    MenuRow("Your plan", "Compare plans and upgrade", pos, 0, false, onPlan)
}
