/*
 * Draws a "Mark all read" chip that posts an all-read request to the notices endpoint and then
 * reloads state.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

@Composable
fun LazyItemScope.NotifSubMarkAllRead(state: AppState, scope: CoroutineScope) {
    val onMarkAllRead = remember(scope, state) {
        {
            scope.launch {
                // The body {"all": true} covers every notice in one request, and refresh runs in
                // the same coroutine once this call returns.
                Net.call("POST", "/torrario-app/v1/notices/read", state.token, JSONObject().put("all", true))
                state.refresh()
            }
            Unit
        }
    }
    Chip("Mark all read", false, onMarkAllRead)
}
