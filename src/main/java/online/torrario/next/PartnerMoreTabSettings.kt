/*
 * Renders the settings menu row, passing the shared counter's value and then incrementing it; a
 * click sets the overlay to "sub:settings".
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

internal class PartnerMoreTabSettings(private val counter: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuRow("Settings & help", "", counter.element++, 0, false, { state.overlay = "sub:settings" })
    }
}
