/*
 * Posts the entered name and contact as a WhatsApp-channel invite, then on success shares a
 * greeting carrying the link and clears the form; the outcome reaches the UI through the ok and
 * msg states.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import org.json.JSONObject

/** Creates a referral invite for the entered person and shares the link. */
internal class ReferralInviteAction(
    private val st: AppState,
    private val ctx: Context,
    private val link: String,
    private val name: MutableState<String>,
    private val contact: MutableState<String>,
    private val ok: MutableState<Boolean>,
    private val msg: MutableState<String?>,
    private val rev: MutableIntState,
) {
    suspend fun run() {
        val token = st.token
        val body = JSONObject().put("name", name.value).put("contact", contact.value).put("channel", "whatsapp")
        val r = Net.call("POST", "/torrario-cards/v1/me/referral/invites", token, body)
        ok.value = r.ok
        if (r.ok) {
            msg.value = "Invite created."; r.json?.optJSONObject("invite")
            // A blank name gives just "Hi!" before the fixed text, while a non-blank name is
            // inserted after "Hi" with one space.
            val note = "Hi${if (name.value.isNotBlank()) " " + name.value else ""}! I use a Cardly digital business card: one tap to share my details. Have a look: " + link
            shareText(ctx, note)
            // The fields are cleared only after note is built, because note reads name.value.
            name.value = ""
            contact.value = ""
            // rev is incremented only on success, after both fields are cleared.
            rev.intValue++
        } else msg.value = r.error
    }
}
