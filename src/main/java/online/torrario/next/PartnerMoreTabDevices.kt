/*
 * Renders one menu row and passes the shared counter's current value before bumping it; a click
 * sets the overlay to "sub:devices".
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

internal class PartnerMoreTabDevices(private val counter: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuRow("Account & devices", "", counter.element++, 0, false, { state.overlay = "sub:devices" })
    }
}
