package online.torrario.next

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Sends DELETE for the task id. Success raises the revision by one; failure sets the error message
 * and keeps the revision.
 */
internal class DeleteAuto(
    private val auto: JSONObject,
    private val state: AppState,
    private val rev: MutableIntState,
    private val msg: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = Net.call("DELETE", "/torrario-cards/v1/me/autos/${auto.optInt("id")}", state.token)
        if (result.ok) {
            val revision = getAutosRevision(rev)
            setAutosRevision(rev, revision + 1)
        } else {
            setAutosMessage(msg, result.error)
        }
    }
}
