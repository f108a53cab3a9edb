/*
 * Shows one DayRow per DAYS key and label, prefilled from hours; a blank entry removes that day's
 * key instead of storing an empty string, other text is stored as typed, and ed.touch() follows
 * either way.
 */
package online.torrario.next

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import org.json.JSONObject

/** The content slot of the per-day opening-hours card. */
@Composable
@NonSkippableComposable
internal fun BoxScope.HoursDayRowsContent(
    hours: JSONObject,
    ed: Ed
) {
    for ((key, label) in DAYS) DayRow(label, hours.optString(key, "")) { v -> if (v.isBlank()) hours.remove(key) else hours.put(key, v); ed.touch() }
}
