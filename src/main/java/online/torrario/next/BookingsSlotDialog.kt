/*
 * Renders the body of a dialog for adding or moving an appointment, switching title, fields and
 * button label on `kind`. All form values live in `MutableState` objects owned by the caller, so
 * they survive recomposition and the caller can see them. Edits write back into that state.
 * Picking a date goes through a native `DatePickerDialog`, picking a time goes through slot chips,
 * and pressing the button assembles a `JSONObject` for `onSubmit`.
 */
package online.torrario.next

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/**
 * Controlled single-line field: what it shows always comes from `value`, so typed text only
 * appears if `onChange` writes it back into state.
 */
@Composable
private fun FieldRow(value: String, onChange: (String) -> Unit, label: String) =
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        singleLine = true,
        shape = RoundedCornerShape(16.dp),
        colors = fieldColors(),
    )

@Composable
internal fun BookingsSlotDialog(
    kind: String,
    ctx: Context,
    state: AppState,
    onSubmit: (JSONObject) -> Unit,
    nameState: MutableState<String>,
    phoneState: MutableState<String>,
    emailState: MutableState<String>,
    serviceState: MutableState<String>,
    dateState: MutableState<String>,
    loadingSlotsState: MutableState<Boolean>,
    slotsState: MutableState<List<Pair<String, String>>>,
    timeState: MutableState<String>,
    noteState: MutableState<String?>,
) {
    // Property delegation reads and writes the caller's `MutableState` directly. `slots`,
    // `loadingSlots` and `note` are `val` and are only read here, never changed.
    var name by nameState
    var phone by phoneState
    var email by emailState
    var service by serviceState
    var date by dateState
    val slots by slotsState
    val loadingSlots by loadingSlotsState
    var time by timeState
    val note by noteState

    Column(
        Modifier
            .clip(RoundedCornerShape(24.dp))
            .background(Ink2)
            .padding(20.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            if (kind == "add") "Add an appointment" else "Move appointment",
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        // Contact fields are shown only for "add". For any other kind they are hidden and left out
        // of the submitted JSON.
        if (kind == "add") {
            FieldRow(name, { v -> name = v }, "name")
            FieldRow(phone, { v -> phone = v }, "phone")
            FieldRow(email, { v -> email = v }, "email")
            FieldRow(service, { v -> service = v }, "service")
        }

        // Date -> native DatePicker.
        val dateLabel = if (date.isBlank()) "Pick a day" else date
        Chip(dateLabel, !date.isBlank()) {
            val cal = java.util.Calendar.getInstance()
            // The picker opens on today's date. Its month is zero-based, hence `m + 1`, so month
            // index 2 on day 5 becomes "-03-05" after zero padding.
            DatePickerDialog(ctx, { _, y, m, d ->
                date = String.format("%04d-%02d-%02d", y, m + 1, d)
            }, cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH), cal.get(java.util.Calendar.DAY_OF_MONTH)).show()
        }
        if (loadingSlots) CircularProgressIndicator(Modifier.size(24.dp), color = Orange)
        if (slots.isNotEmpty()) {
            Text("Free times", color = Muted, fontSize = 12.sp)
            // Each slot is (value, label); the chip shows the label and selects the value.
            Row(
                Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A chip is highlighted when its value equals `time`. Tapping it stores that
                // value, not the visible label.
                for ((v, l) in slots) Chip(l, time == v) { time = v }
            }
        }
        note?.let { Text(it, color = Amber, fontSize = 12.sp) }

        val label = if (kind == "add") "Add" else "Move"
        // Enabled only when a date and a time are set, not in demo mode, and, unless `kind` is
        // "move", a name is entered. A `kind` that is neither "add" nor "move" therefore needs a
        // name, yet submits no contact fields.
        GradientButton(label, Modifier.fillMaxWidth(), !date.isBlank() && !time.isBlank() && (kind == "move" || !name.isBlank()) && !state.demo) {
            onSubmit(JSONObject().put("date", date).put("time", time).apply {
                // `notify` is true exactly when an email was entered. The other contact fields go
                // in even when blank.
                if (kind == "add") put("name", name).put("phone", phone).put("email", email).put("service", service).put("notify", !email.isBlank())
            })
        }
    }
}
