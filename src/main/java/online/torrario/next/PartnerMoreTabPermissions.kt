/*
 * Renders the permissions menu row, passing the counter's current value before bumping it; a click
 * sets the overlay to "perms".
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

internal class PartnerMoreTabPermissions(private val counter: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuRow("Permissions", "", counter.element++, 0, false, { state.overlay = "perms" })
    }
}
