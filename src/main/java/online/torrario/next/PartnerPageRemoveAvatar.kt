package online.torrario.next

import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun removePartnerAvatar(st: AppState) {
    val r = Net.call("POST", "/torrario-cards/v1/me/partner/avatar?remove=1", st.token, JSONObject())
    // If the call fails or the response has no "overview", st.pov keeps its previous value.
    if (r.ok)
        st.pov = r.json?.optJSONObject("overview") ?: st.pov
}

/** Removes the partner page photo; a failed call leaves the photo as it was. */
fun removePhoto(scope: CoroutineScope, st: AppState) {
    scope.launch { runCatching { removePartnerAvatar(st) } }
}
