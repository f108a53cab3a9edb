/*
 * Renders an Email chip that opens a mailto: link built from the lead's email field.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.runtime.Composable
import org.json.JSONObject

@Composable
internal fun EmailChip(context: Context, lead: JSONObject) {
    Chip("Email", false, { openEmail(context, lead) })
}

internal fun openEmail(context: Context, lead: JSONObject) {
    openUrl(context, "mailto:" + s(lead, "email"))
}
