/*
 * Renders one team entry in a card column: bold name, small muted URL, then an open pill. A
 * missing key shows as empty text, because optString returns an empty string.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/** One team card: the person's name, the card's address, and a way to open it. */
internal class CustomerTeamCardContent(private val entry: JSONObject, private val ctx: Context) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        Text(entry.optString("name"), color = Color.White, fontWeight = FontWeight.Bold)
        val url = entry.optString("url")
        Text(url, color = muted, fontSize = 12.sp)
        // Only https addresses get the pill, so an empty url shows no button.
        if (url.startsWith("https://")) PPill("Open card", false) { openUrl(ctx, url) }
    }
}
