package online.torrario.next

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

@Composable
internal fun MarkReadChip(scope: CoroutineScope, state: AppState, lead: JSONObject) {
    Chip("Mark read", false, { markLeadRead(scope, state, lead) })
}

/** Marks the lead as read on the server, then reloads the app state. */
internal fun markLeadRead(scope: CoroutineScope, state: AppState, lead: JSONObject) {
    scope.launch {
        // The id is sent as a one-element ids array; a lead without an id sends 0.
        Net.call("POST", "/torrario-cards/v1/me/leads/read", state.token, JSONObject().put("ids", JSONArray().put(lead.optInt("id"))))
        // Runs only after the call returns, so the reload sees the read flag.
        state.refresh()
    }
}
