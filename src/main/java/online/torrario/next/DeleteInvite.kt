/*
 * Sends a DELETE for one invite's id with the user's token, then either increments rev or writes
 * the call's error into msg.
 */
package online.torrario.next

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import org.json.JSONObject

// DELETE /me/referral/invites/:id — on success bumps rev, otherwise
// shows the error.
internal suspend fun deleteInvite(
    invite: JSONObject,
    st: AppState,
    rev: MutableIntState,
    msg: MutableState<String?>,
) {
    val r = Net.call(
        "DELETE",
        "/torrario-cards/v1/me/referral/invites/${invite.optInt("id")}",
        st.token,
    )
    // msg is left untouched on success.
    if (r.ok) rev.intValue++ else msg.value = r.error
}
