/*
 * Draws one reward card from a JSON entry: an optional image, the title with its value, the detail
 * text, a progress bar and a last line picked by claim state. A reward that has a claim shows its
 * status. An unlocked reward without a claim offers a button that launches claimRewardRequest in
 * the given scope. Any other reward states its target. rewardsState and msg are only passed
 * through to that request.
 */
package online.torrario.next

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

@Composable
internal fun LazyItemScope.rewardsItem(i: Int, rewards: List<JSONObject>, color: Color, st: AppState, scope: CoroutineScope, rewardsState: MutableState<JSONObject?>, msg: MutableState<String>) {
    val reward = rewards[i]
    // A non-null claim wins over unlocked in the when below, so a claimed reward never shows the
    // button again.
    val claim = reward.optJSONObject("claim")
    // i indexes rewards and is also passed to enter.
    Card(Modifier.enter(i)) {
        val img = reward.optString("image")
        // Only values starting with "http" load an image; a blank or relative value draws nothing.
        if (img.startsWith("http")) RemoteImage(reward.optString("image"),
            Modifier.fillMaxWidth().height(130.dp).clip(RoundedCornerShape(14.dp)))
        // The value is added only when it is not blank, so "Mug" with "₹200" reads "Mug · ₹200".
        Text(reward.optString("title") +
            if (reward.optString("value").isNotBlank()) "  ·  " + reward.optString("value") else "",
            color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(reward.optString("detail"), color = muted, fontSize = 13.sp)
        Bar(reward.optInt("pct"), color)
        when {
            claim != null -> {
                // A status outside these four gives null here, and the raw status text is shown
                // instead.
                val mapped = mapOf("pending" to "Waiting for the team", "approved" to "Approved", "given" to "Given to you", "rejected" to "Sent back")[claim.optString("status")]
                Text(mapped ?: claim.optString("status"), color = amber, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
            reward.optBoolean("unlocked") -> GradientButton("Claim this reward", Modifier.fillMaxWidth(), !st.demo) { scope.launch { claimRewardRequest(st, reward, rewardsState, msg) } }
            else -> Text(
                if (reward.optString("metric") == "earned") "Earn ₹" + reward.optLong("target") + " to unlock"
                else reward.optInt("target").toString() + " paid sales to unlock",
                color = muted, fontSize = 12.sp)
        }
    }
}
