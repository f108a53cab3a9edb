/*
 * Shows a Call chip for a lead. Tapping it reduces the value s returns for the phone key to digits
 * and plus signs, then hands openUrl a tel: URL.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.json.JSONObject

internal class LeadsTabCallChip(private val context: Context, private val lead: JSONObject) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Chip(
            "Call",
            false,
            remember(context, lead) {
                { callPhone(context, lead) }
            })
    }

    companion object {
        fun callPhone(context: Context, lead: JSONObject) {
            val digits = StringBuilder()
            val chars = s(lead, "phone").iterator()

            // Keep only the characters a dialer accepts
            while (chars.hasNext()) {
                val ch = chars.next()
                // For example "+1 (555) 010-2000" becomes "+15550102000"; if nothing is kept,
                // "tel:" is still opened with no number.
                if (Character.isDigit(ch) || ch == '+') {
                    digits.append(ch)
                }
            }

            openUrl(context, "tel:$digits")
        }
    }
}
