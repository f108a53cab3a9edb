/*
 * Renders a Delete chip; a tap launches one coroutine on the caller's scope that deletes the lead
 * and then reloads state.
 */
package online.torrario.next

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

@Composable
internal fun DeleteChip(
    scope: CoroutineScope,
    lead: JSONObject,
    state: AppState
) {
    Chip("Delete", false, {
        deleteLead(scope, state, lead)
    })
}

/** Deletes the lead on the server, then reloads the app state. */
internal fun deleteLead(scope: CoroutineScope, state: AppState, lead: JSONObject) {
    scope.launch {
        // A lead without an integer id gets 0 from optInt, so the path then ends in /0.
        Net.call(
            "DELETE",
            "/torrario-cards/v1/me/leads/" + lead.optInt("id"),
            state.token
        )
        state.refresh()
    }
}
