/*
 * Shows the owner's appointment requests. Bookings are fetched from one server endpoint, or taken
 * from fixed sample data in demo mode. They are filtered and sorted by the chosen tab and drawn as
 * cards with per-status actions. Every change is posted back to the same endpoint, and on success
 * a reload counter is bumped so the fetch effect runs again; the list is always the server's copy,
 * never edited locally. One nullable pair of action and target decides the open dialog, so at most
 * one is shown. The top-level functions after the screen repeat its action, submit, note,
 * date-picker and body-building steps over MutableState holders the caller owns.
 */
package online.torrario.next

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

// Appointments: the list of booking requests with filter tabs, plus dialogs to
// add, move, annotate or delete one.

private const val BOOKINGS = "/torrario-cards/v1/me/bookings"

private val White = Color.White
private val Mute = Muted

/**
 * Sample bookings used when st.demo is set. In demo mode the fetch never runs, so today stays
 * blank and only status decides whether a sample is past. The pending one appears in Waiting and
 * Upcoming, and the confirmed one in Upcoming.
 */
val DemoBookings = listOf(
    JSONObject("""{"id":1,"name":"Riya Sharma","phone":"9876500001","email":"","service":"Consultation","note":"First visit","owner_note":"","status":"pending","date":"2099-01-10","time":"11:00","label":"11:00 AM","when":"Sat 10 Jan · 11:00 AM"}"""),
    JSONObject("""{"id":2,"name":"Karan Mehta","phone":"9876500002","email":"k@example.com","service":"Site visit","note":"","owner_note":"","status":"confirmed","date":"2099-01-11","time":"16:30","label":"4:30 PM","when":"Sun 11 Jan · 4:30 PM"}"""),
)

/**
 * Used for the status tests below. The tab key and the "upcoming" status list still spell the same
 * word out directly.
 */
private const val PENDING = "pending"

@Composable
fun BookingsScreen(st: AppState, onClose: () -> Unit) {
    // Coroutines launched from this scope end when the screen leaves the composition, so an action
    // still posting at that point is cancelled.
    val scope = rememberCoroutineScope()
    // The screen starts from the samples in demo mode and otherwise stays empty until the first
    // fetch replaces it wholesale.
    var list by remember { mutableStateOf(if (st.demo) DemoBookings else emptyList<JSONObject>()) }
    // Maps a status code to its display label. Until a fetch succeeds it is null, and badges show
    // the raw code instead.
    var statuses by remember { mutableStateOf<JSONObject?>(null) }
    // Server-provided day, compared as a string with each booking's date in isPast. While it is
    // blank, the date test is skipped.
    var today by remember { mutableStateOf("") }
    // True only when a fetch is going to run, so demo mode never shows Loading….
    var loading by remember { mutableStateOf(!st.demo) }
    var err by remember { mutableStateOf<String?>(null) }
    var filter by remember { mutableStateOf("upcoming") }
    // Key of the fetch effect. Each increment after a successful action makes the effect fetch the
    // list again.
    var reload by remember { mutableIntStateOf(0) }
    // First is the dialog kind ("add", "move", "note", "delete"), second the booking it acts on.
    // The target is null for a fresh add from the bottom button.
    var sheet by remember { mutableStateOf<Pair<String, JSONObject?>?>(null) } // action, target
    var msg by remember { mutableStateOf<String?>(null) }

    // Runs on first composition and again whenever reload changes.
    LaunchedEffect(reload) {
        if (st.demo) return@LaunchedEffect
        val r = Net.call("GET", BOOKINGS, st.token)
        if (r.ok) {
            list = firstList(r.json, "bookings")
            statuses = r.json?.optJSONObject("statuses")
            today = r.json?.optString("today").orEmpty()
            err = null
        } else err = if (r.code == 403) "Appointments are part of a higher plan. Upgrade from More → Your plan." else r.error
        // Cleared on both paths and never set true again, so later reloads show no Loading… line.
        loading = false
    }

    // Posts one action for booking id. The default extra is a fresh object on each call, and
    // action and notify are put into it. For a listed booking with a non-blank email, the body is
    // {"action":"cancel","notify":true}. An id missing from the list gives notify false. A success
    // shows done and bumps reload.
    fun act(id: Int, action: String, extra: JSONObject = JSONObject(), done: String = "Updated.") = scope.launch {
        if (st.demo) { msg = "Sign in to manage your own appointments."; return@launch }
        val b = list.firstOrNull { it.optInt("id") == id }
        val body = extra.put("action", action)
            .put("notify", (b?.optString("email") ?: "").isNotBlank()) // tell the guest only when we can
        val r = Net.call("POST", "$BOOKINGS/$id", st.token, body)
        msg = if (r.ok) done else r.error
        if (r.ok) reload++
    }

    // A booking counts as past once it is closed, or when its day is before today.
    val isPast = remember {
        { booking: JSONObject ->
            booking.optString("status") in listOf("completed", "cancelled", "declined", "noshow") ||
                (today.isNotBlank() && booking.optString("date") < today)
        }
    }
    // Sorting on date+time works because both are zero-padded text. "2099-01-10"+"11:00" gives
    // "2099-01-1011:00", which sorts before "2099-01-1116:30". "all" falls to the else branch and
    // lists newest first, like Past.
    val shown = when (filter) {
        "pending" -> list.filter { it.optString("status") == PENDING && !isPast(it) }
            .sortedBy { it.optString("date") + it.optString("time") }
        "past" -> list.filter { isPast(it) }
            .sortedByDescending { it.optString("date") + it.optString("time") }
        "upcoming" -> list.filter { it.optString("status") in listOf("pending", "confirmed") && !isPast(it) }
            .sortedBy { it.optString("date") + it.optString("time") }
        else -> list.sortedByDescending { it.optString("date") + it.optString("time") }
    }
    // Counts with the same test as the Waiting tab, whatever tab is selected, so the badge number
    // stays visible on every tab.
    val waiting = list.count { it.optString("status") == PENDING && !isPast(it) }

    Column(Modifier.fillMaxSize()) {
        SubHeader("Appointments", "MY TORRARIO", onClose)
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keys match the when branches above; "all" is handled by the else branch.
            val tabs = listOf(
                "pending" to "Waiting ($waiting)", "upcoming" to "Upcoming",
                "past" to "Past", "all" to "All",
            )
            tabs.forEach { (k, label) ->
                Chip(label, filter == k) { filter = k }
            }
        }
        // The last result stays on screen until replaced, and is drawn in Mint even when it holds
        // an error text.
        msg?.let { Text(it, Modifier.padding(horizontal = 20.dp, vertical = 4.dp), color = Mint, fontSize = 13.sp) }

        LazyColumn(
            Modifier.weight(1f),
            contentPadding = PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Loading, error and empty rows are independent items. The empty text appears only
            // when neither loading nor an error is present.
            if (loading) item { Text("Loading…", color = Mute, fontSize = 13.sp, modifier = Modifier.padding(16.dp)) }
            err?.let { e -> item { Text(e, color = Bad, fontSize = 13.sp) } }
            if (!loading && err == null && shown.isEmpty()) item {
                Text("No appointments here.", color = Mute, fontSize = 13.sp, modifier = Modifier.padding(20.dp))
            }
            items(shown) { b ->
                val status = b.optString("status")
                val pending = status == PENDING
                // Pending and confirmed bookings get the second row of actions (Note, Remind,
                // Repeat, Delete).
                val open = pending || status == "confirmed"
                Column(Modifier.fillMaxWidth().padding(14.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A blank guest name is shown as "Guest".
                        Text(b.optString("name").ifBlank { "Guest" }, color = White, fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                        val c = statusColor(status)
                        Box(
                            Modifier.clip(CircleShape).background(c.copy(alpha = 0.16f))
                                .padding(horizontal = 9.dp, vertical = 3.dp),
                        ) {
                            // The label comes from the server's statuses map, falling back to the
                            // raw code. For example, "noshow" with no map entry shows as "NOSHOW".
                            Text(statuses?.optString(status).orEmpty().ifEmpty { status }.uppercase(),
                                color = c, fontSize = 9.sp, fontWeight = FontWeight.ExtraBold)
                        }
                    }
                    // A phone of "—" counts as no phone, here and for Remind. filterNotNull only
                    // removes the phone; an empty "when" or "service" still shows as an empty text.
                    val phone = b.optString("phone").takeIf { it.isNotEmpty() && it != "—" }
                    val chips = listOf(
                        b.optString("when"),
                        b.optString("service"),
                        phone,
                    ).filterNotNull()
                    Row(Modifier.horizontalScroll(rememberScrollState()).padding(top = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        chips.forEach { Text(it, color = Mute, fontSize = 11.sp) }
                    }
                    // The guest note needs non-blank text, while the owner note below only needs
                    // to be non-empty, so an owner note of spaces still shows.
                    if (b.optString("note").isNotBlank()) {
                        Text("“${b.optString("note")}”", color = White.copy(alpha = 0.82f), fontSize = 12.sp,
                            fontStyle = FontStyle.Italic, modifier = Modifier.padding(top = 6.dp))
                    }
                    val ownerNote = b.optString("owner_note")
                    if (ownerNote.isNotEmpty())
                        Text("note: “$ownerNote”", color = Amber, fontSize = 11.sp, modifier = Modifier.padding(top = 3.dp))

                    Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // Pending bookings get Confirm and Decline. Every other status, closed
                        // ones included, gets Move, No-show and Cancel, and only confirmed adds
                        // Done.
                        if (pending) {
                            OutlinedButton({ act(b.optInt("id"), "confirm", done = "Confirmed — the guest has been notified.") },
                                contentPadding = ButtonDefaults.ContentPadding) { Text("Confirm", fontSize = 12.sp) }
                            OutlinedButton({ act(b.optInt("id"), "decline") }) { Text("Decline", fontSize = 12.sp) }
                        } else {
                            // Move opens SlotDialog with this booking as target; nothing is posted
                            // until the dialog submits.
                            OutlinedButton({ sheet = "move" to b }) { Text("Move", fontSize = 12.sp) }
                            OutlinedButton({ act(b.optInt("id"), "noshow") }) { Text("No-show", fontSize = 12.sp) }
                            OutlinedButton({ act(b.optInt("id"), "cancel") }) { Text("Cancel", fontSize = 12.sp) }
                            if (status == "confirmed")
                                OutlinedButton({ act(b.optInt("id"), "completed", done = "Marked done.") }) { Text("Done", fontSize = 12.sp, color = Mint) }
                        }
                    }
                    if (open) {
                        Row(Modifier.horizontalScroll(rememberScrollState()).padding(top = 6.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            TextButton({ sheet = "note" to b }) { Text("Note", color = Orange, fontSize = 11.sp) }
                            TextButton({
                                // The message depends on whether a usable phone exists. The button
                                // is enabled by an email or a phone, so an empty email with phone
                                // "—" leaves it disabled.
                                act(b.optInt("id"), "remind", done = if (phone != null)
                                    "Reminder sent (SMS/WhatsApp + email)." else "Reminder sent by email.")
                            }, enabled = b.optString("email").isNotEmpty() || phone != null) {
                                Text("Remind", color = Orange, fontSize = 11.sp)
                            }
                            // Repeat opens the add dialog with this booking as target. SlotDialog
                            // only pre-fills the name from it, and an add posts to the collection
                            // path, so the booking's id is not sent.
                            TextButton({ sheet = "add" to b }) { Text("Repeat", color = Orange, fontSize = 11.sp) }
                            // Delete opens a confirmation dialog rather than posting at once.
                            TextButton({ sheet = "delete" to b }) { Text("Delete", color = Mute, fontSize = 11.sp) }
                        }
                    }
                }
                HorizontalDivider(color = Color.White.copy(alpha = 0.06f))
            }
        }
        Box(
            Modifier.fillMaxWidth().background(Color(0xFF07091A))
                .padding(horizontal = 20.dp, vertical = 10.dp).navigationBarsPadding(),
        ) {
            // A null target gives SlotDialog an empty name field.
            GradientButton("Add an appointment", Modifier.fillMaxWidth()) { sheet = "add" to null }
        }
    }

    // Chooses the dialog for the current sheet kind; an unrecognised kind draws nothing.
    sheet?.let { (kind, target) ->
        when (kind) {
            "add", "move" -> SlotDialog(
                st, kind, target,
                onClose = { sheet = null },
                onSubmit = { body ->
                    scope.launch {
                        // In demo mode the dialog closes with the sign-in message. On a failed
                        // post the dialog stays open with its inputs, and the error goes to msg
                        // behind it.
                        if (st.demo) { msg = "Sign in to manage your own appointments."; sheet = null; return@launch }
                        // A move posts to the booking's own path, and an add to the collection.
                        val path = if (kind == "move") "$BOOKINGS/${target?.optInt("id")}" else BOOKINGS
                        // SlotDialog builds the body without "action"; the kind is added here.
                        val r = Net.call("POST", path, st.token, body.put("action", kind))
                        msg = if (!r.ok) r.error
                        else if (kind == "add") "Added to your appointments."
                        else "Moved — the guest has been notified."
                        if (r.ok) { sheet = null; reload++ }
                    }
                },
            )
            "note" -> NoteDialog(
                initial = target?.optString("owner_note").orEmpty(),
                onClose = { sheet = null },
                onSave = { text ->
                    act(target!!.optInt("id"), "note",
                        JSONObject().put("owner_note", text), "Note saved.")
                    sheet = null
                },
            )
            "delete" -> Dialog({ sheet = null }) {
                Surface(shape = RoundedCornerShape(22.dp), color = Ink2) {
                    Column(Modifier.fillMaxWidth().padding(18.dp)) {
                        Text("Permanently delete?", color = White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        Text("This removes the appointment for good — the guest isn't notified.",
                            color = Mute, fontSize = 13.sp, modifier = Modifier.padding(top = 4.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), modifier = Modifier.padding(top = 12.dp)) {
                            GradientButton("Delete", Modifier.weight(1f), secondary = true) {
                                // Closes at once like the note save; "Deleted." or the error
                                // appears in msg once the post returns.
                                act(target!!.optInt("id"), "delete", done = "Deleted."); sheet = null
                            }
                            GradientButton("Keep it", Modifier.weight(1f), secondary = true) { sheet = null }
                        }
                    }
                }
            }
            else -> {}
        }
    }
}

@Composable
internal fun NoteDialog(initial: String, onClose: () -> Unit, onSave: (String) -> Unit) {
    // Seeded from initial once, while the dialog stays in the composition.
    var text by remember { mutableStateOf(initial) }
    Dialog(onClose) {
        Surface(shape = RoundedCornerShape(22.dp), color = Ink2) {
            Column(Modifier.fillMaxWidth().padding(18.dp)) {
                Text("Private note", color = White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                OutlinedTextField(
                    text, { text = it },
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                )
                // The text is passed as typed, so an empty field saves an empty owner note.
                GradientButton("Save", Modifier.fillMaxWidth().padding(top = 12.dp)) { onSave(text) }
            }
        }
    }
}

@Composable
internal fun SlotDialog(
    st: AppState,
    kind: String,
    target: JSONObject?,
    onClose: () -> Unit,
    onSubmit: (JSONObject) -> Unit,
) {
    val ctx = LocalContext.current
    // Pre-filled from the target for Repeat and Move alike. A move hides the field and leaves name
    // out of the body.
    var name by remember { mutableStateOf(target?.optString("name") ?: "") }
    var phone by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var service by remember { mutableStateOf("") }
    var date by remember { mutableStateOf("") }
    var time by remember { mutableStateOf("") }
    var slots by remember { mutableStateOf(emptyList<Pair<String, String>>()) }
    var loadingSlots by remember { mutableStateOf(false) }
    var note by remember { mutableStateOf<String?>(null) }

    // Free slots for the chosen day; a booking being moved doesn't block its own slot.
    LaunchedEffect(date) {
        // Nothing loads until a day is picked. In demo mode no slots ever load, so time stays
        // empty.
        if (date.isBlank() || st.demo) return@LaunchedEffect
        loadingSlots = true
        // Clearing time stops a slot chosen for the previous day from being sent with the new
        // date.
        time = ""
        // Moving booking 7 adds "&exclude=7", so its current slot is offered as free.
        val exclude = if (kind == "move") "&exclude=${target?.optInt("id")}" else ""
        val r = Net.call("GET", "$BOOKINGS/slots?date=$date$exclude", st.token)
        // Each slot gives v, the value sent as time, and l, the label on the chip. A response
        // without a slots array yields no chips.
        slots = r.json?.optJSONArray("slots")?.items()?.map { it.optString("v") to it.optString("l") } ?: emptyList()
        // Three outcomes: a no-free-time hint for a successful empty reply, the server error on
        // failure, or nothing.
        note = if (r.ok && slots.isEmpty()) "No free time on this day. Check your opening hours or pick another day."
        else if (!r.ok) r.error
        else null
        loadingSlots = false
    }

    Dialog(onClose) {
        Surface(shape = RoundedCornerShape(22.dp), color = Ink2) {
            Column(Modifier.fillMaxWidth().padding(18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(if (kind == "move") "Move appointment" else "Add an appointment",
                    color = White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                if (kind != "move") {
                    OutlinedTextField(name, { name = it }, label = { Text("Name") }, singleLine = true,
                        modifier = Modifier.fillMaxWidth())
                    OutlinedTextField(phone, { phone = it }, label = { Text("Phone") }, singleLine = true,
                        modifier = Modifier.fillMaxWidth())
                    OutlinedTextField(email, { email = it }, label = { Text("Email") }, singleLine = true,
                        modifier = Modifier.fillMaxWidth())
                    OutlinedTextField(service, { service = it }, label = { Text("Service") }, singleLine = true,
                        modifier = Modifier.fillMaxWidth())
                }
                // The picker opens on the current day. Months are zero-based in the callback,
                // hence m + 1, and padding turns month index 0 into "01" and day 5 into "05".
                OutlinedButton({
                    val now = Calendar.getInstance()
                    DatePickerDialog(
                        ctx,
                        { _, y, m, d -> date = String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d) },
                        now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                    ).show()
                }) { Text(date.ifEmpty { "Pick a day" }, fontSize = 12.sp) }
                if (loadingSlots) Text("Loading…", color = Mute, fontSize = 12.sp)
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // time holds the slot value v, and the chip whose v equals it is drawn
                    // selected.
                    slots.forEach { (v, l) -> Chip(l, time == v) { time = v } }
                }
                note?.let { Text(it, color = Mute, fontSize = 12.sp) }
                // The body is built from current field values as they stand; date and time are
                // empty strings if nothing was picked.
                GradientButton(if (kind == "move") "Move" else "Add", Modifier.fillMaxWidth()) {
                    val body = JSONObject().put("date", date).put("time", time)
                    if (kind != "move") {
                        body.put("name", name).put("phone", phone).put("email", email).put("service", service)
                    }
                    onSubmit(body)
                }
            }
        }
    }
}

/**
 * Maps a status to its badge colour; any status not listed, unknown ones included, gets Bad.
 */
private fun statusColor(status: String): Color = when (status) {
    "pending" -> Amber
    "confirmed" -> Mint
    "completed" -> Color(0xFF8AB4FF)
    else -> Bad // cancelled / declined / noshow
}

/**
 * One action on one booking, as act does inside BookingsScreen, over state holders the caller owns:
 * the guest is told only when the booking has an email, and a success reloads the list.
 */
fun bookingsScreenAct(
    scope: CoroutineScope, st: AppState, msg: MutableState<String>, list: MutableState<List<JSONObject>>,
    reload: MutableIntState, id: Int, action: String, okMsg: String = "Updated.",
) = scope.launch {
    // Demo mode stops before any network call.
    if (st.demo) { msg.value = "Sign in to manage your own appointments."; return@launch }
    val b = list.value.firstOrNull { it.optInt("id") == id }
    // Unlike act, no extra fields can be merged in, so the body holds only action and notify.
    val body = JSONObject().put("action", action).put("notify", (b?.optString("email") ?: "").isNotBlank())
    val r = Net.call("POST", "$BOOKINGS/$id", st.token, body)
    msg.value = if (r.ok) okMsg else r.error
    // A success bumps the caller's reload counter, which the caller must key its fetch on for the
    // list to refresh.
    if (r.ok) reload.intValue++
}

/**
 * The appointments list in its smallest form, for the item builder that asks for it: the last
 * message, the empty state for the chosen tab, then one line per booking.
 */
fun buildBookingsList(
    items: List<JSONObject>, filter: MutableState<String>, msg: MutableState<String>, bookings: MutableState<List<JSONObject>>,
    note: MutableState<JSONObject?>, scope: CoroutineScope, st: AppState, ctx: Context, move: MutableState<JSONObject?>,
    delete: MutableState<JSONObject?>, reload: MutableIntState, add: MutableState<JSONObject?>, list: LazyListScope,
) {
    // The message line comes first, and only when it is non-blank.
    if (msg.value.isNotBlank()) list.item { BookingsItemTitle(msg.value)(this) }
    // The empty state is built from the current filter holder only when items is empty.
    if (items.isEmpty()) list.item { BookingsEmptyState(filter)(this) }
    // One row per booking, labelled with its "when" and name joined by a middle dot, for example
    // "Sat 10 Jan · 11:00 AM · " followed by the name.
    list.items(items.size) { i -> BookingsItemTitle(items[i].optString("when") + " \u00b7 " + items[i].optString("name"))(this) }
}

/**
 * The slot dialog's submit, as BookingsScreen does it: a move posts to the booking's own path, an
 * add to the collection; a success closes the dialog and reloads the list.
 */
fun onSubmitBody(
    scope: CoroutineScope, kind: String, st: AppState, target: JSONObject?, msg: MutableState<String?>,
    sheet: MutableState<Any?>, reload: MutableIntState, body: JSONObject,
) = scope.launch {
    // Mirrors the screen's slot submit. Demo mode closes the dialog with the sign-in message.
    if (st.demo) { msg.value = "Sign in to manage your own appointments."; sheet.value = null; return@launch }
    val path = if (kind == "move") "$BOOKINGS/${target?.optInt("id")}" else BOOKINGS
    val r = Net.call("POST", path, st.token, body.put("action", kind))
    // Only a failure shows the server error. Otherwise the text depends on kind, and any kind
    // other than "add" gets the move message.
    msg.value = if (!r.ok) r.error
    else if (kind == "add") "Added to your appointments."
    else "Moved — the guest has been notified."
    // On failure the sheet stays set, so the dialog remains open for another try.
    if (r.ok) { sheet.value = null; reload.intValue++ }
}

/** The note dialog's save, as BookingsScreen does it: the owner note is sent and the dialog closes. */
fun onRequestNote(
    target: JSONObject, scope: CoroutineScope, st: AppState, msg: MutableState<String?>,
    list: MutableState<List<JSONObject>>, reload: MutableIntState, sheet: MutableState<Any?>, text: String,
): Job {
    // The post runs in the caller's scope. The returned job lets the caller wait for it or cancel
    // it.
    val job = scope.launch {
        if (st.demo) { msg.value = "Sign in to manage your own appointments."; return@launch }
        val id = target.optInt("id")
        val b = list.value.firstOrNull { it.optInt("id") == id }
        // notify follows the same email rule as act, looked up from the caller's list by the
        // target's id.
        val body = JSONObject().put("owner_note", text).put("action", "note")
            .put("notify", (b?.optString("email") ?: "").isNotBlank())
        val r = Net.call("POST", "$BOOKINGS/$id", st.token, body)
        msg.value = if (r.ok) "Note saved." else r.error
        if (r.ok) reload.intValue++
    }
    // The sheet is cleared right after launching, before the post finishes, as in the screen's
    // note save.
    sheet.value = null
    return job
}

/** "Pick a day" of the slot dialog: the picked day goes into date as yyyy-MM-dd. */
fun showSlotDatePicker(ctx: Context, date: MutableState<String>) {
    // Same picker as in SlotDialog: it opens on the current day and the zero-based month is
    // shifted by one.
    val now = Calendar.getInstance()
    DatePickerDialog(
        ctx,
        { _, y, m, d -> date.value = String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d) },
        now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
    ).show()
}

/** Add/Move of the slot dialog: date and time, plus the contact fields when adding; the caller adds "action". */
fun submitBooking(
    kind: String, onSubmit: (JSONObject) -> Unit, date: MutableState<String>, time: MutableState<String>,
    name: MutableState<String>, phone: MutableState<String>, email: MutableState<String>, service: MutableState<String>,
) {
    // Date and time are always put; the caller adds "action" before posting.
    val body = JSONObject().put("date", date.value).put("time", time.value)
    // Contact fields go in for any kind other than "move", even when empty.
    if (kind != "move") body.put("name", name.value).put("phone", phone.value).put("email", email.value).put("service", service.value)
    onSubmit(body)
}
