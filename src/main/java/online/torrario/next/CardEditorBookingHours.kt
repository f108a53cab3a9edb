package online.torrario.next

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import org.json.JSONObject

// Hours per weekday; a blank entry removes the day from the "days" object.
internal class CardEditorBookingHours(private val booking: JSONObject, private val ed: Ed) {
    @Composable
    fun ColumnScope.invoke() {
        // When booking has no "days" object, an empty one is attached here during composition, so edits
        // made in updateDay land inside booking.
        val days = booking.optJSONObject("days") ?: JSONObject().also { booking.put("days", it) }
        for ((key, label) in DAYS) {
            DayRow(label, days.optString(key, "")) { v -> updateDay(days, key, ed, v) }
        }
    }

    companion object {
        fun updateDay(days: JSONObject, key: String, ed: Ed, v: String) {
            // Removing the key rather than storing "" keeps the day absent, and optString reads it
            // back as "".
            if (v.isBlank()) days.remove(key) else days.put(key, v)
            ed.touch()
        }
    }
}
