/*
 * Draws the Notifications row in the More tab, which shows the unread count and opens the
 * "sub:notif" overlay on tap.
 */
package online.torrario.next

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.internal.Ref

@Composable
fun LazyItemScope.MoreTabNotifications(state: AppState, counter: Ref.IntRef) {
    val pos = counter.element++
    val unread = state.unread
    val onNotifications = remember(state) { { state.overlay = "sub:notif" } }
    MenuRow("Notifications", "Updates from Linkfold", pos, unread, false, onNotifications)
}
