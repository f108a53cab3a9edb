/*
 * Edits the booking part of a card's JSON through switches, number chips and a note field, all
 * reading and writing the same booking object in place. The available chip numbers come from
 * bookingSecOpts, given the choices object, a section key and a fallback list. Each change goes
 * through one companion setter, which stores the new value and then calls ed.touch(), so the
 * editor learns of every edit.
 */
package online.torrario.next

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import org.json.JSONObject

// Booking settings: switches, option chips for the time values and a free-text note.
internal class CardEditorBookingSettings(private val booking: JSONObject, private val ed: Ed, private val choices: JSONObject) {
    /**
     * Every control reads its state straight from booking, with a fallback default. A missing key shows
     * that default without writing it, and the key is only stored once the user changes the
     * control.
     */
    @Composable
    fun ColumnScope.invoke() {
        // Fallback defaults differ: "enabled" falls back to false, while "auto" and "pick_service"
        // fall back to true.
        SwitchRow("Accept appointments", checked = booking.optBoolean("enabled", false), onChange = { setEnabled(booking, ed, it) })
        SwitchRow("Confirm automatically", "Off = you approve each request", checked = booking.optBoolean("auto", true), onChange = { setAuto(booking, ed, it) })
        SwitchRow("Let them pick a service", checked = booking.optBoolean("pick_service", true), onChange = { setPickService(booking, ed, it) })
        Text("Length of each appointment (minutes)", color = muted, fontSize = 12.sp)
        // Chips gets pairs whose label and value are both the number as text. The selection is
        // matched as text against optInt of the stored key, so a stored 20 gives "20", which
        // matches no chip when the options are 15, 30, 45 and 60.
        val durOpts = bookingSecOpts(choices, "duration", listOf(15, 30, 45, 60))
        // The chip value comes back as a string and setDuration parses it, so tapping "45" stores
        // the integer 45, not the string.
        Chips(durOpts.map { it.toString() to it.toString() }, selected = booking.optInt("duration", 30).toString(), onSelect = { setDuration(booking, ed, it) })
        Text("Gap between appointments (minutes)", color = muted, fontSize = 12.sp)
        val bufOpts = bookingSecOpts(choices, "buffer", listOf(0, 5, 10, 15))
        Chips(bufOpts.map { it.toString() to it.toString() }, selected = booking.optInt("buffer", 0).toString(), onSelect = { setBuffer(booking, ed, it) })
        Text("Minimum notice (hours)", color = muted, fontSize = 12.sp)
        val noticeOpts = bookingSecOpts(choices, "notice", listOf(0, 1, 2, 4, 24))
        // Notice falls back to 2 hours when unset, and the window below falls back to 30 days.
        Chips(noticeOpts.map { it.toString() to it.toString() }, selected = booking.optInt("notice", 2).toString(), onSelect = { setNotice(booking, ed, it) })
        Text("How far ahead people can book (days)", color = muted, fontSize = 12.sp)
        val winOpts = bookingSecOpts(choices, "window", listOf(7, 14, 30, 60))
        Chips(winOpts.map { it.toString() to it.toString() }, selected = booking.optInt("window", 30).toString(), onSelect = { setWindow(booking, ed, it) })
        // Every keystroke calls setNote, so the note is written into booking and touched on each
        // change, not once when editing finishes.
        OutlinedTextField(
            booking.optString("note", ""),
            { setNote(booking, ed, it) },
            Modifier.fillMaxWidth(),
            label = { Text("Anything they need to know") },
            minLines = 2,
            shape = RoundedCornerShape(16),
            colors = fieldColors()
        )
    }

    /**
     * Each setter writes one key into booking in place, replacing any earlier value, and then calls
     * ed.touch().
     */
    companion object {
        fun setEnabled(booking: JSONObject, ed: Ed, v: Boolean) {
            booking.put("enabled", v)
            ed.touch()
        }

        fun setAuto(booking: JSONObject, ed: Ed, v: Boolean) {
            booking.put("auto", v)
            ed.touch()
        }

        fun setPickService(booking: JSONObject, ed: Ed, v: Boolean) {
            booking.put("pick_service", v)
            ed.touch()
        }

        /**
         * v.toInt() throws NumberFormatException on text that is not a whole number. Chip values
         * are built from integers, so they always parse.
         */
        fun setDuration(booking: JSONObject, ed: Ed, v: String) {
            booking.put("duration", v.toInt())
            ed.touch()
        }

        fun setBuffer(booking: JSONObject, ed: Ed, v: String) {
            booking.put("buffer", v.toInt())
            ed.touch()
        }

        fun setNotice(booking: JSONObject, ed: Ed, v: String) {
            booking.put("notice", v.toInt())
            ed.touch()
        }

        fun setWindow(booking: JSONObject, ed: Ed, v: String) {
            booking.put("window", v.toInt())
            ed.touch()
        }

        /**
         * The note is stored as typed, and clearing the field keeps the "note" key with an empty
         * string.
         */
        fun setNote(booking: JSONObject, ed: Ed, v: String) {
            booking.put("note", v)
            ed.touch()
        }
    }
}
