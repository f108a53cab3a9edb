package online.torrario.next

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.json.JSONArray
import org.json.JSONObject

// Days off: one row per date with a remove button, then a picker to add another.
internal class CardEditorBookingDaysOff(private val booking: JSONObject, private val ed: Ed) {
    @Composable
    fun ColumnScope.invoke() {
        // A missing "off" array is created and attached to booking here, so addDayOff appends into booking.
        val off = booking.optJSONArray("off") ?: JSONArray().also { booking.put("off", it) }
        for (i in 0 until off.length()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(off.optString(i), modifier = Modifier.weight(1f), color = cream)
                Mini("✕", Bad) { removeDayOff(off, i, booking, ed) }
            }
        }
        DateBtn("Add a day off", "") { addDayOff(off, ed, it) }
    }

    companion object {
        /**
         * Builds a copy without index i and swaps it into booking, keeping the order of the rest. For
         * example, removing index 1 from [x, y, z] gives [x, z].
         */
        fun removeDayOff(off: JSONArray, i: Int, booking: JSONObject, ed: Ed) {
            val next = JSONArray()
            for (j in 0 until off.length()) if (j != i) next.put(off.get(j))
            booking.put("off", next)
            ed.touch()
        }

        /**
         * There is no duplicate check, so the same date can be added twice.
         */
        fun addDayOff(off: JSONArray, ed: Ed, d: String) {
            off.put(d)
            ed.touch()
        }
    }
}
