/*
 * Renders the notifications row, passing state.unread where the other rows pass 0; a click sets
 * the overlay to "sub:notif".
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

internal class PartnerMoreTabNotifications(private val counter: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuRow("Notifications", "", counter.element++, state.unread, false, { state.overlay = "sub:notif" })
    }
}
