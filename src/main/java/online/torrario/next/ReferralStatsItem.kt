/*
 * Shows four counts from the referral stats JSON side by side, each Stat taking an equal quarter
 * of the row through weight(1f); a null JSON shows all four as 0.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/** Stats row lazy item. */
internal class ReferralStatsItem(private val json: JSONObject?) {
    @Composable
    fun LazyItemScope.Content() {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // A missing json, key or non-numeric value shows 0, as optInt defaults to 0.
            Stat("Invited", "${json?.optInt("invites") ?: 0}", "", Modifier.weight(1f))
            // The Opened label reads the clicked key, and Paid below reads subscribed, so labels
            // and JSON keys differ.
            Stat("Opened", "${json?.optInt("clicked") ?: 0}", "", Modifier.weight(1f))
            Stat("Signed up", "${json?.optInt("signed_up") ?: 0}", "", Modifier.weight(1f))
            Stat("Paid", "${json?.optInt("subscribed") ?: 0}", "", Modifier.weight(1f))
        }
    }
}
