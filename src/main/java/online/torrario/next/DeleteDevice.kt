package online.torrario.next

import androidx.compose.runtime.MutableIntState
import org.json.JSONObject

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
