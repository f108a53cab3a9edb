/*
 * Offers the time-zone choices from info as chips, or just shows the current zone as text when
 * there are none, and adds switches for the show_hours and show_status flags.
 */
package online.torrario.next

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import org.json.JSONObject

/** The content slot of the time-zone and badge settings in the hours section. */
@Composable
@NonSkippableComposable
internal fun BoxScope.HoursTimeZoneContent(
    info: JSONObject?,
    ed: Ed
) {
    // Asia/Kolkata only fills in a blank tz for display and chip selection; ed is not written
    // until a chip is picked.
    val choices = info?.optJSONObject("tz_choices"); val tz = ed.s("tz").ifBlank { "Asia/Kolkata" }
    // Only the first eight key and label pairs, in the order the object's keys iterate, become
    // chips.
    if (choices != null) Chips(choices.keys().asSequence().map { it to choices.optString(it) }.toList().take(8), tz) { ed.set("tz", it) }
    else Text(tz, color = Cream)
    SwitchRow("Show opening hours", null, ed.b("show_hours")) { ed.setB("show_hours", it) }
    SwitchRow("Show 'Open now' badge", null, ed.b("show_status")) { ed.setB("show_status", it) }
}
