/*
 * Shows the referral link in a caller's column with copy and share pills and an open count.
 * Copying uses the bare link, while sharing passes the JSON's "text" key through s instead.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/** The shareable referral link with copy and share actions, as content slots. */
internal class ReferralLinkContent(
    private val link: String,
    private val json: JSONObject,
    private val ctx: Context,
) {
    fun copyLink() = copyText(ctx, link)

    /**
     * The shared message comes from the JSON, not from the link field shown on screen, so the two
     * can differ.
     */
    fun shareLink() = shareText(ctx, s(json, "text"))

    @Composable
    fun ColumnScope.Content() {
        Text("YOUR LINK", color = amber, fontSize = 11.sp,
            fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
        Text(link, color = Color.White, fontSize = 14.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            PPill("Copy", false, ::copyLink)
            PPill("Share", true, ::shareLink)
        }
        // optInt gives 0 when clicks is missing or not numeric, so the line then reads "0 link
        // opens".
        Text("${json.optInt("clicks")} link opens", color = muted, fontSize = 12.sp)
    }
}
