/*
 * Draws one invite as a row: name and a status/opens line on the left and, unless the invite is
 * subscribed, Remind and Delete pills on the right. Remind launches remindInvite in the given
 * scope, which either shares text or sets msg. Delete only hands the invite to toDelete.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

// ── Invite row card ───────────────────────────────────────────
internal class ReferralInviteRow(
    private val invite: JSONObject,
    private val scope: CoroutineScope,
    private val st: AppState,
    private val ctx: Context,
    private val labels: JSONObject?,
    private val msg: MutableState<String?>,
    private val toDelete: MutableState<JSONObject?>,
) {

    @Composable
    operator fun invoke(card: ColumnScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all the width left after the pills, which pushes
            // the pills to the row's end.
            Column(Modifier.weight(1f)) {
                Text(
                    text = invite.optString("name"),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                )
                // The status key is looked up in labels, falling back to the raw status, and with
                // labels null the prefix is empty. Example: status "sent", labels {"sent":"Sent"}
                // and clicks 3 give "Sent · 3 opens"; a missing clicks reads as 0.
                Text(
                    text = (labels?.optString(invite.optString("status"), invite.optString("status")) ?: "") +
                        " · ${invite.optInt("clicks")} opens",
                    color = Muted,
                    fontSize = 12.sp,
                )
            }
            // Remind + Delete: resend text or remove an unsubscribed invite.
            if (!invite.optString("status").equals(
                    "subscribed"
                )
            ) {
                // The pills appear for any status other than exactly "subscribed", including a
                // missing status, which reads as empty.
                PPill("Remind", false, {
                    scope.launch { remindInvite(invite, st, ctx, msg) }
                })
                Spacer(Modifier.width(6.dp))
                // Delete only records the invite in toDelete. The actual removal is left to whoever
                // observes toDelete.
                PPill("Delete", false, { toDelete.value = invite })
            }
        }
    }
}
