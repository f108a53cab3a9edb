/*
 * Builds label/value pairs from the app state and the optional account JSON, drops any pair whose
 * value is blank, and draws each remaining pair as a row with a fixed-width muted label beside a
 * white value.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/** Account details as label/value rows; blank values are left out. */
@Composable
fun AccountDetails(state: AppState, account: JSONObject?) {
    // A null account or null state.pov gives "" for its fields, which the filter then removes, so
    // with no account only Name and Invite code can show.
    val rows = listOf(
        "Name" to state.name,
        "Email" to (account?.optString("email") ?: ""),
        "Phone" to (account?.optString("phone") ?: ""),
        "City" to (account?.optString("city") ?: ""),
        "Partner since" to (account?.optString("since") ?: ""),
        "Invite code" to (state.pov?.optString("code") ?: ""),
    ).filter { it.second.isNotBlank() }
    rows.forEach { (k, v) ->
        Row {
            // The fixed 110dp label width keeps every value starting at the same column.
            Text(k, Modifier.width(110.dp), color = Muted, fontSize = 13.sp)
            Text(v, color = Color.White, fontSize = 14.sp)
        }
    }
}
