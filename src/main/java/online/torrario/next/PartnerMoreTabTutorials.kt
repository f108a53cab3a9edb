/*
 * Renders the tutorials menu row with a subtitle, passing the counter's value and then
 * incrementing it; a click sets the overlay to "sub:learn".
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

internal class PartnerMoreTabTutorials(private val counter: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuRow("Tutorials", "Partner program film and more", counter.element++, 0, false, { state.overlay = "sub:learn" })
    }
}
