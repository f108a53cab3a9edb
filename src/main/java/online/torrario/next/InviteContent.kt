/*
 * Draws the partner invite section inside a column: a heading, an explanation, the invite link
 * with Copy and WhatsApp pills, an earned-bonus total and a one-level list of team members.
 * Everything is read from the team and income JSON objects given at construction, and team may be
 * null. The pct value read once at the top decides both the wording of the explanation and whether
 * any money figure appears, in the total and in each member row. The two pill clicks call the
 * Context extension functions in the companion object.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.net.URLEncoder
import org.json.JSONObject

/** Partner-to-partner referral and a one-level team read-out. */
internal class InviteContent(
    private val team: JSONObject?,
    private val income: JSONObject,
    private val ctx: Context
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text("INVITE A PARTNER", color = orange, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
        // A null team gives an empty link and pct 0. optInt also returns 0 when "pct" is missing,
        // which shows the not-switched-on text and hides every bonus figure.
        val link = team?.optString("link") ?: ""
        val pct = team?.optInt("pct") ?: 0
        Text(
            if (pct > 0) "When a customer of someone you invited buys, $pct% of that sale's commission is also credited to you as team bonus. On top of their commission, one level only. Not a promise of income."
            else "Share your invite link. Team bonus is not switched on yet.",
            color = muted, fontSize = 12.sp
        )
        Text(link, color = amber, fontSize = 13.sp)
        // Copy / WhatsApp row
        Row(Modifier, Arrangement.spacedBy(8.dp), Alignment.Top) {
        // A new click lambda is made only when the context or the link changes.
        val copyClick = remember(ctx, link) { { ctx.copyInviteLink(link) } }
        PPill("Copy", false, copyClick)
        // Same rule as the Copy click.
        val shareClick = remember(ctx, link) { { ctx.shareViaWhatsApp(link) } }
        PPill("WhatsApp", true, shareClick)
        }
        // With pct 0 nothing is drawn here.
        if (pct > 0) {
            // The total comes from income, not team, but it is drawn only under the same pct check
            // as the explanation.
            Text("${money(income.optDouble("team_all"))} team bonus earned so far", color = mint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
        Text("My team", Modifier.padding(top = 6.dp), color = Color.White, fontWeight = FontWeight.Bold)
        // A null team passes null to items, and the empty-state line below then covers it.
        val members = items(team?.optJSONArray("members"))
        if (members.isEmpty()) Text("Nobody has joined with your link yet.", color = muted, fontSize = 13.sp)
        // One row per member.
        members.forEach { member ->
            Row(Modifier, verticalAlignment = Alignment.Top) {
            Text(member.optString("name"), Modifier.weight(1f), color = cream)
            val state = member.optString("state")
            // Any other state, including a missing key (optString gives an empty string), reads as
            // Not active.
            val head = when (state) { "active" -> "Active"; "applied" -> "Applied"; else -> "Not active" }
            // The leading dot joins the bonus onto the sales text, giving lines like "Active · 3
            // sales · <amount>". A missing "sales" key shows as 0 sales.
            val bonusText = if (pct > 0) " · ${money(member.optDouble("bonus"))}" else ""
            Text("$head · ${member.optInt("sales")} sales$bonusText", color = muted, fontSize = 12.sp)
            }
        }
    }

    companion object {
        @JvmStatic
        fun Context.copyInviteLink(link: String) {
            copyText(link)
        }

        @JvmStatic
        fun Context.shareViaWhatsApp(link: String) {
            // URLEncoder form-encodes the whole message, so spaces become '+' and the link's ':'
            // and '/' are escaped. This keeps the message inside the single text query parameter.
            openUrl("https://wa.me/?text=" + URLEncoder.encode("Hi! I sell Cardwell digital visiting cards. You can also apply to become a Cardwell reseller here: $link", "UTF-8"))
        }
    }
}
