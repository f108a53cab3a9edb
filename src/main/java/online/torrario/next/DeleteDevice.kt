package online.torrario.next

import androidx.compose.runtime.MutableIntState
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bumps load once the DELETE call returns, so anything keyed on load runs again.
 */
internal suspend fun deleteDevice(device: JSONObject, st: AppState, load: MutableIntState) {
    Net.call(
        "DELETE", "/torrario-app/v1/devices/${device.optInt("id")}",
        st.token
    )
    load.intValue++
}

/** The "Sign out" chip of a device row: deleteDevice in the screen's scope. */
fun launchDeleteDevice(scope: CoroutineScope, st: AppState, device: JSONObject, load: MutableIntState) {
    scope.launch { deleteDevice(device, st, load) }
}
