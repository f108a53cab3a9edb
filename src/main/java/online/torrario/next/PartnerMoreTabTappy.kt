/*
 * Renders the assistant menu row with a subtitle and passes the counter's current value before
 * bumping it; a click sets the overlay to "sub:tappy".
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

internal class PartnerMoreTabTappy(private val counter: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuRow("Tappy assistant", "Quick answers and guides", counter.element++, 0, false, { state.overlay = "sub:tappy" })
    }
}
