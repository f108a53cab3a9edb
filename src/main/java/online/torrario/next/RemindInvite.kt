/*
 * Asks the server to remind one invite by posting an empty JSON body, then passes the returned
 * text to shareText.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.runtime.MutableState
import org.json.JSONObject

// POST /me/referral/invites/:id/remind
internal suspend fun remindInvite(
    invite: JSONObject,
    st: AppState,
    ctx: Context,
    msg: MutableState<String?>,
) {
    val r = Net.call(
        "POST",
        "/torrario-cards/v1/me/referral/invites/${invite.optInt("id")}/remind",
        st.token,
        JSONObject()
    )
    val text = r.json.s("text")
    // An ok reply whose text is blank also takes the else branch and sets msg to r.error.
    if (r.ok && !text.isBlank()) shareText(ctx, text) else msg.value = r.error
}
