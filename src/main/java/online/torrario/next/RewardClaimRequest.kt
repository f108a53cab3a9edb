package online.torrario.next

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Asks for a reward and reports the outcome in [msg]. */
internal suspend fun claimRewardRequest(st: AppState, reward: JSONObject, rewardsState: MutableState<JSONObject?>, msg: MutableState<String>) {
    // Only the reward's id is sent, under the caller's token.
    val r = Net.call("POST", "/torrario-cards/v1/me/partner/rewards/claim", st.token, JSONObject().put("id", reward.optString("id")))
    // On success the response replaces rewardsState; on failure rewardsState keeps its old value and only msg changes.
    if (r.ok) { rewardsState.value = r.json; msg.value = "Claim sent. The team will update you here." }
    else msg.value = r.error
}

/** "Claim this reward": the claim runs in the screen's scope. */
fun launchClaim(scope: CoroutineScope, st: AppState, reward: JSONObject, rewardsState: MutableState<JSONObject?>, msg: MutableState<String>) =
    scope.launch { claimRewardRequest(st, reward, rewardsState, msg) }
