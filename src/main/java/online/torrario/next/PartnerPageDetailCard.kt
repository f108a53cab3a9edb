/*
 * Shows the partner's page link with Open, Copy and Share pills. The link comes from pg's url, or
 * from ov's vanity link when that url is blank or pg is null, and each pill hands the link to
 * PartnerPageLinkButtons.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

internal class PartnerPageDetailCard(
    private val pg: JSONObject?,
    private val ov: JSONObject,
    private val ctx: Context,
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        Text(
            "YOUR PAGE", color = orange, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp,
        )
        // A null pg gives an empty string, as does optString when the url key is absent.
        val url = (pg?.optString("url")) ?: ""
        // Fall back to the vanity link when the page has no URL yet.
        val link = if (url.isBlank()) s(ov, "vanity", "link") else url
        Text(
            link, color = amber, fontSize = 14.sp,
        )

        Row(Modifier, Arrangement.spacedBy(8.dp), Alignment.Top) {

        // All three actions are keyed on ctx and link, so a new link rebuilds them and a click
        // never uses a stale one.
        val openAction = remember(ctx, link) {
            {
                PartnerPageLinkButtons.openPartnerPageLink(ctx, link)
            }
        }
        PPill("Open", true, openAction)

        val copyAction = remember(ctx, link) {
            {
                PartnerPageLinkButtons.copyPartnerPageLink(ctx, link)
            }
        }
        PPill("Copy", false, copyAction)

        val shareAction = remember(ctx, link) {
            {
                PartnerPageLinkButtons.sharePartnerPageLink(ctx, link)
            }
        }
        PPill("Share", false, shareAction)
        }
    }
}
