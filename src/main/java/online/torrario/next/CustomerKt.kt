/*
 * Renders five card-feature screens: automations, offers, NFC card orders, referrals and team
 * cards. Each screen gets a (data, loading, error) triple from rememberLoad for one cards-API
 * route, then adds rows inside the PScreen builder, reading fields with org.json opt getters so
 * absent keys give false, empty strings or null instead of throwing. Screens that change data keep
 * a reload counter, a notice string and a nullable dialog target in remembered state. Actions call
 * callApi in a coroutine, put the outcome into notice and increment reload. Dialogs are drawn
 * after PScreen and appear only while their target is non-null.
 */
@file:JvmName("CustomerKt")

package online.torrario.next

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Base path for every request here; screens append a /me route, e.g. "$CARDS_API/me/autos" becomes
 * "/torrario-cards/v1/me/autos".
 */
private const val CARDS_API = "/torrario-cards/v1"

private val PInk = Cream
private val PSub = Muted
private val PSurf = Ink2

// A glass card with the given inner padding.
@Composable
private fun TCard(padding: Dp, content: @Composable ColumnScope.() -> Unit) = Column(
    Modifier.fillMaxWidth().glass(RoundedCornerShape(22.dp)).padding(padding),
    verticalArrangement = Arrangement.spacedBy(8.dp), content = content)

@Composable
private fun PrimaryBtn(text: String, onClick: () -> Unit) = GradientButton(text, Modifier.fillMaxWidth(), onClick = onClick)

// A one-line message card; ok shows it in mint.
@Composable
private fun Banner(text: String, ok: Boolean) = TCard(14.dp) { Text(text, color = if (ok) Mint else PInk, fontSize = 13.sp) }

@Composable
fun AutosScreen(st: AppState, onClose: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Passed to rememberLoad together with the path; each finished action increments it, which is
    // how the screen asks for the automations to be loaded again.
    val rev = remember { mutableIntStateOf(0) }
    var reload by rev
    val (autos, loading, err) = rememberLoad(st, "$CARDS_API/me/autos", reload)
    // Shown as a banner above the rows, and null hides it; the toggle, run and delete results write it.
    val msg = remember { mutableStateOf<String?>(null) }
    var notice by msg
    // Row selected for the destructive-delete confirmation. null = dialog hidden.
    var deleteTarget by remember { mutableStateOf<JSONObject?>(null) }

    // Called with null until the first load arrives, and still gives back a list, so the isEmpty
    // checks below need no null handling.
    val list = items(autos?.optJSONArray("items"))
    // Maps each automation's kind code to its display label; rows look up their own kind here.
    val kinds = autos?.optJSONObject("kinds")

    // The loading flag is passed only while autos is still null, so a reload keeps showing the old
    // rows instead of a spinner.
    PScreen("Automations", "TAPPY AUTOPILOT", false, onClose, loading && autos == null, err) {
        // When the feature is off, the builder lambda returns after this one line, before the
        // intro, notice or rows; while autos is null this check is skipped.
        if (autos != null && !autos.optBoolean("on")) {
            item { Text("Automations aren't enabled for your account.",
                fontSize = 12.sp, color = PInk) }
            return@PScreen
        }
        item {
            Text("Make your cards work for you: birthday wishes, referral thank-yous, " +
                "comeback nudges. Set it once, it runs quietly.", fontSize = 12.5.sp, color = PSub)
        }
        notice?.let { msg -> item { Banner(msg, false) } }
        // Needs autos != null, so "No automations yet." never appears during the first load.
        if (autos != null && list.isEmpty()) {
            item { Banner("No automations yet.", false) }
        }
        items(list) { auto ->
            val active = auto.optBoolean("active")
            TCard(padding = 16.dp) {
                Row(verticalAlignment = Alignment.Top) {
                    Text(auto.optString("title"), color = PInk, fontSize = 15.sp, fontWeight = FontWeight.Bold,
                        modifier = Modifier.weight(1f))
                    // The chip only shows the current state; switching is done by the button
                    // below.
                    AssistChip(onClick = {}, label = { Text(if (active) "On" else "Off") },
                        colors = AssistChipDefaults.assistChipColors(
                            containerColor = if (active) Color(0x1F22C55E) else PSurf,
                            labelColor = if (active) Color(0xFF16A34A) else PSub))
                }
                // Human label of the automation's kind, as sent by the API.
                kinds?.optString(auto.optString("kind"))?.takeIf { it.isNotEmpty() }?.let {
                    Text(it, fontSize = 11.sp, color = PSub)
                }
                // The label and the endpoint both follow the current active flag: an inactive row
                // with id 42 posts to "/torrario-cards/v1/me/autos/42/activate", and an active one
                // posts to .../pause.
                PrimaryBtn(if (active) "Turn off" else "Turn on", {
                    scope.launch {
                        val r = callApi(st, "POST",
                            "$CARDS_API/me/autos/${auto.optLong("id")}/${if (active) "pause" else "activate"}",
                            JSONObject())
                        // Only a failed activation is reported; pausing stays quiet.
                        notice = if (r.ok || active) null else (r.msg ?: "Couldn't turn that on.")
                        // Reloads after a success or a failure alike, so the chip always shows the
                        // state the server reports next.
                        reload++
                    }
                })
                // Runs the automation once now; its summary lands in the notice and the list reloads.
                PrimaryBtn("Run now", RunAutoClick(scope, auto, st, msg, rev))
                // Only records the row; nothing is deleted until the dialog below is confirmed.
                TextButton(onClick = { deleteTarget = auto }) { Text("Delete") }
            }
        }
    }

    // Drawn outside PScreen so it sits over the list; cancelling just clears the target.
    deleteTarget?.let { target ->
        ConfirmDialog(
            "Delete this automation?",
            "\"${target.optString("title")}\" and its saved keys will be removed. This cannot be undone.",
            "Delete", onDismiss = { deleteTarget = null },
            onOk = {
                // Clearing the target first closes the dialog straight away, while the captured
                // target still supplies the id for the request.
                deleteTarget = null
                scope.launch {
                    // An exception from the call ends here as the generic notice instead of
                    // leaving the coroutine; in that case there is no reload.
                    try {
                        val r = callApi(st, "POST", "$CARDS_API/me/autos/${target.optLong("id")}/delete",
                            JSONObject())
                        notice = if (r.ok) "Automation deleted." else (r.msg ?: "Couldn't delete that.")
                        // Runs on both ok and error replies, so a row already gone on the server
                        // disappears either way.
                        reload++
                    } catch (_: Exception) { notice = "Couldn't delete that." }
                }
            },
        )
    }
}

@Composable
fun OffersScreen(st: AppState, onClose: () -> Unit) {
    // No reload counter, because this screen has no actions; it loads once.
    val (deals, loading, err) = rememberLoad(st, "$CARDS_API/me/deals")
    val list = items(deals?.optJSONArray("deals"))

    PScreen("Offers & pop-ups", "CARD", false, onClose, loading && deals == null, err) {
        item {
            Text("Offers and pop-ups shown to people who tap your card.", fontSize = 12.5.sp, color = PSub)
        }
        // This banner and the "Your offers" header below exclude each other: the banner needs a
        // loaded, empty list and the header needs rows.
        if (deals != null && list.isEmpty()) {
            item { Banner("No offers yet.", false) }
        }
        if (list.isNotEmpty()) {
            item { Text("Your offers", color = PInk, fontSize = 13.sp, fontWeight = FontWeight.Bold) }
        }
        items(list) { deal ->
            TCard(padding = 16.dp) {
                Text(deal.optString("title"), color = PInk, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Text(deal.optString("text"), fontSize = 12.sp, color = PSub)
            }
        }
    }
}

@Composable
fun OrdersScreen(st: AppState, onClose: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val rev = remember { mutableIntStateOf(0) }
    var reload by rev
    val (orders, loading, err) = rememberLoad(st, "$CARDS_API/me/orders", reload)
    // Order whose delivery address is being changed, with the dialog's fields. null = dialog hidden.
    val edit = remember { mutableStateOf<JSONObject?>(null) }
    val addr = remember { mutableStateOf("") }
    val pin = remember { mutableStateOf("") }
    // Order opened in the edit dialog. null = dialog hidden.
    var selected by remember { mutableStateOf<JSONObject?>(null) }
    // Edit fields for the dialog; a click on Edit reseeds them from the chosen order.
    var cardName by remember { mutableStateOf("") }
    var orderNote by remember { mutableStateOf("") }
    val msg = remember { mutableStateOf<String?>(null) }
    var notice by msg

    val list = items(orders?.optJSONArray("orders"))
    orders?.optJSONObject("steps")

    PScreen("NFC cards & orders", "CARD", false, onClose, loading && orders == null, err) {
        item {
            Text("Your NFC cards and their orders.", fontSize = 12.5.sp, color = PSub)
        }
        notice?.let { msg -> item { Banner(msg, false) } }
        if (orders != null && list.isEmpty()) {
            item { Banner("No orders yet.", false) }
        }
        items(list) { order ->
            TCard(padding = 16.dp) {
                // Title, details, delivery address, tracking and "Change address".
                OrdersCardContent(order, ctx, edit, addr, pin)()
                // Both fields are reset for this order, the name from its "name" and the note to
                // blank, so text from a previously opened order never carries over.
                TextButton(onClick = {
                    cardName = order.optString("name")
                    orderNote = ""
                    selected = order
                }) { Text("Edit") }
            }
        }
    }

    selected?.let { order ->
        Dialog(onDismissRequest = { selected = null }) {
            TCard(padding = 16.dp) {
                Text(order.optString("title"), color = PInk, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                OutlinedTextField(
                    value = cardName, onValueChange = { cardName = it }, singleLine = true,
                    label = { Text("Name on card") },
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = orderNote, onValueChange = { orderNote = it },
                    label = { Text("Note") },
                    modifier = Modifier.fillMaxWidth(),
                )
                PrimaryBtn("Save", {
                    scope.launch {
                        // The body is {"name": cardName, "note": orderNote}, posted to orders/{id}
                        // for the order captured when the dialog opened.
                        val r = callApi(st, "POST", "$CARDS_API/me/orders/${order.optLong("id")}",
                            JSONObject().put("name", cardName).put("note", orderNote))
                        notice = if (r.ok) null else (r.msg ?: "Couldn't save that.")
                        // On success the dialog closes and the list reloads; on failure the dialog
                        // stays open with the typed text and the notice appears in the list behind
                        // it.
                        if (r.ok) { selected = null; reload++ }
                    }
                })
            }
        }
    }

    edit.value?.let { order ->
        Dialog(onDismissRequest = { edit.value = null }) {
            AddressEditContent(scope, order, st, addr, pin, msg, edit, rev)()
        }
    }
}

@Composable
fun ReferralScreen(st: AppState, onClose: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    var reload by remember { mutableIntStateOf(0) }
    val (referral, loading, err) = rememberLoad(st, "$CARDS_API/me/referral", reload)
    var inviteName by remember { mutableStateOf("") }
    var inviteContact by remember { mutableStateOf("") }
    val msg = remember { mutableStateOf<String?>(null) }
    var notice by msg
    // True while an invite request is running; the send button checks it and changes its label.
    var busy by remember { mutableStateOf(false) }
    // Invite selected for the delete confirmation. null = dialog hidden.
    var deleteTarget by remember { mutableStateOf<JSONObject?>(null) }

    val link = s(referral, "link")

    PScreen("Refer & earn", "CARD", false, onClose, loading && referral == null, err) {
        // Nothing is added before data arrives; after that the checks run in order: feature off,
        // then not eligible, each ending the builder early.
        if (referral == null) return@PScreen
        if (!referral.optBoolean("on")) {
            item { Text("Referrals aren't enabled for your account.", fontSize = 12.sp, color = PInk) }
            return@PScreen
        }
        if (!referral.optBoolean("eligible")) {
            item { Banner("Your account can't send referrals yet.", false) }
            return@PScreen
        }
        val funnel = referral.optJSONObject("funnel")
        val balances = referral.optJSONObject("balances")
        item {
            TCard(padding = 16.dp) {
                Text("Your referral link", color = PInk, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Text(link, fontSize = 12.sp, color = PSub)
            }
        }
        item {
            TCard(padding = 16.dp) {
                // Each key of funnel becomes one line, nice(key) then the raw value. A missing
                // funnel still adds this card, just empty.
                funnel?.keys()?.forEach { key ->
                    Text("${nice(key)}: ${funnel.opt(key)}", fontSize = 12.sp, color = PInk)
                }
            }
        }
        // Unlike funnel, the balances card is added only when the object exists.
        if (balances != null) {
            item {
                TCard(padding = 16.dp) {
                    balances.keys().forEach { key ->
                        Text("${nice(key)}: ${balances.opt(key)}", fontSize = 12.sp, color = PInk)
                    }
                }
            }
        }
        // The outcome of the last send, remind or delete.
        notice?.let { text -> item { Banner(text, false) } }
        item {
            TCard(padding = 16.dp) {
                OutlinedTextField(
                    value = inviteName, onValueChange = { inviteName = it }, singleLine = true,
                    label = { Text("Name") },
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = inviteContact, onValueChange = { inviteContact = it }, singleLine = true,
                    label = { Text("Phone or email") },
                    modifier = Modifier.fillMaxWidth(),
                )
                PrimaryBtn(if (busy) "Sending…" else "Send invite", {
                    // Ignore taps while an invite is in flight.
                    if (!busy) {
                        // Set before launching, so a tap that arrives before the coroutine starts
                        // already sees busy.
                        busy = true
                        scope.launch {
                            val r = callApi(st, "POST", "$CARDS_API/me/referral/invite",
                                JSONObject().put("name", inviteName).put("contact", inviteContact))
                            notice = if (r.ok) "Invite sent." else (r.msg ?: "Couldn't send that.")
                            // Fields are cleared only on success, so a failed invite can be sent
                            // again without retyping.
                            if (r.ok) { inviteName = ""; inviteContact = ""; reload++ }
                            // Reset after either outcome; an exception thrown by callApi would
                            // leave busy set.
                            busy = false
                        }
                    }
                })
            }
        }
        val list = items(referral.optJSONArray("invites"))
        val labels = referral.optJSONObject("labels")
        item {
            // The header shows the count even when it is zero, e.g. three invites give "Your
            // invites (3)".
            Text("Your invites (${list.size})", color = PInk, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
        if (list.isEmpty()) {
            item { Banner("No invites yet.", false) }
        }
        items(list) { invite ->
            TCard(padding = 16.dp) {
                Text(invite.optString("name"), color = PInk, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                val status = invite.optString("status")
                // Prefers the server's label for this status; a missing or empty label falls back
                // to nice(status).
                Text(labels?.optString(status)?.takeIf { it.isNotEmpty() } ?: nice(status),
                    fontSize = 12.sp, color = PSub)
                // Shares a reminder for this invite; a refusal lands in the notice.
                TextButton(onClick = { scope.launch { remindInvite(invite, st, ctx, msg) } }) { Text("Remind") }
                TextButton(onClick = { deleteTarget = invite }) { Text("Delete") }
            }
        }
        val ledger = items(referral.optJSONArray("ledger"))
        // The History header and rows appear only when the ledger has entries.
        if (ledger.isNotEmpty()) {
            item { Text("History", color = PInk, fontSize = 13.sp, fontWeight = FontWeight.Bold) }
            items(ledger) { entry ->
                TCard(padding = 16.dp) {
                    Text(entry.optString("note"), fontSize = 12.sp, color = PInk)
                    // optString turns a numeric amount into its text form, and a missing amount
                    // into an empty line.
                    Text(entry.optString("amount"), fontSize = 12.sp, color = PSub)
                }
            }
        }
    }

    // Same confirm flow as for automations: clear the target, post the delete, report through
    // notice, reload.
    deleteTarget?.let { target ->
        ConfirmDialog(
            "Delete this invite?",
            target.optString("name") + " will be removed from your list.",
            "Delete", onDismiss = { deleteTarget = null },
            onOk = {
                deleteTarget = null
                scope.launch {
                    try {
                        val r = callApi(st, "POST", "$CARDS_API/me/referral/invites/${target.optLong("id")}/delete",
                            JSONObject())
                        notice = if (r.ok) "Invite deleted." else (r.msg ?: "Couldn't delete that.")
                        // Reloads after an ok or error reply; a thrown exception sets the generic
                        // notice without reloading.
                        reload++
                    } catch (_: Exception) { notice = "Couldn't delete that." }
                }
            },
        )
    }
}

@Composable
fun TeamScreen(st: AppState, onClose: () -> Unit) {
    val ctx = LocalContext.current
    // Loaded once with no reload counter; this screen only displays data.
    val (team, loading, err) = rememberLoad(st, "$CARDS_API/me/team")

    PScreen("Team cards", "CARD", false, onClose, loading && team == null, err) {
        // The spinner from PScreen covers the null case, and then the feature gate stops
        // everything else.
        if (team == null) return@PScreen
        if (!team.optBoolean("on")) {
            item { Text("Team cards aren't enabled for your account.", fontSize = 12.sp, color = PInk) }
            return@PScreen
        }
        // An ineligible account sees the server's reason instead of the team name, but the cards
        // and requests sections below are still built in both cases.
        if (!team.optBoolean("eligible")) {
            item { Banner(team.optString("reason"), false) }
        } else {
            item {
                TCard(padding = 16.dp) {
                    Text(team.optString("team"), color = PInk, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
        val cards = items(team.optJSONArray("cards"))
        // Section headers appear only over non-empty lists, so an empty team shows only the reason
        // or the team card.
        if (cards.isNotEmpty()) {
            item { Text("Cards", color = PInk, fontSize = 13.sp, fontWeight = FontWeight.Bold) }
        }
        items(cards) { card ->
            TCard(padding = 16.dp) {
                Text(card.optString("name"), color = PInk, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Text(card.optString("url"), fontSize = 12.sp, color = PSub)
            }
        }
        val requests = items(team.optJSONArray("requests"))
        if (requests.isNotEmpty()) {
            item { Text("Requests", color = PInk, fontSize = 13.sp, fontWeight = FontWeight.Bold) }
        }
        items(requests) { request ->
            TCard(padding = 16.dp) {
                Text(request.optString("name"), color = PInk, fontSize = 15.sp)
            }
        }
    }
}

// Normalises the text, then upper-cases its first character.
internal fun nice(text: String): String = text.replace('_', ' ').replaceFirstChar { it.uppercase() }

// State of the automations list, read and written by its cards and actions.
internal fun getAutosRevision(rev: MutableIntState): Int = rev.intValue

internal fun setAutosRevision(rev: MutableIntState, value: Int) { rev.intValue = value }

internal fun setAutosMessage(msg: MutableState<String?>, text: String?) { msg.value = text }

internal fun setAutosToDelete(del: MutableState<JSONObject?>, auto: JSONObject?) { del.value = auto }

// Automation rows built from their parts: intro card, last message, off or empty state, one card each.
fun customerInfoItems(
    data: JSONObject?, items: List<JSONObject>, ctx: Context, msg: MutableState<String?>, kinds: JSONObject?,
    scope: CoroutineScope, st: AppState, rev: MutableIntState, del: MutableState<JSONObject?>, list: LazyListScope,
) {
    list.item { AutosItemContent(ctx)(this) }
    msg.value?.let { m -> list.item { AutosStatusContent(m)(this) } }
    if (data != null && !data.optBoolean("on")) list.item(content = AutosOffItem.content)
    else if (data != null && items.isEmpty()) list.item(content = AutosEmptyItem.content)
    list.items(items.size) { i -> AutosScreenItemContent(items, kinds, scope, st, rev, msg, del)(this, i) }
}

// Referral rows built from their parts: the new-invite form, then the invites with remind and delete.
fun customerDetailItems(
    referral: JSONObject, st: AppState, link: String, ctx: Context, scope: CoroutineScope, name: MutableState<String>,
    contact: MutableState<String>, msg: MutableState<String?>, ok: MutableState<Boolean>, rev: MutableIntState,
    del: MutableState<JSONObject?>, list: LazyListScope,
) {
    list.item { ReferralCreateItem(st, scope, ctx, link, name, contact, msg, ok, rev)(this) }
    val invites = items(referral.optJSONArray("invites"))
    list.item { ReferralInvitesHeader(invites)(this) }
    list.items(invites.size) { i -> Card { ReferralInviteRow(invites[i], scope, st, ctx, referral.optJSONObject("labels"), msg, del)(this) } }
}

// Order rows built from their parts: intro, last message, empty state, one card per order.
fun ordersListContent(
    orders: JSONObject?, list: List<JSONObject>, ctx: Context, msg: MutableState<String?>, edit: MutableState<JSONObject?>,
    addr: MutableState<String>, pin: MutableState<String>, scope: LazyListScope,
) {
    scope.item { Text("Your NFC cards and their orders.", fontSize = 12.5.sp, color = PSub) }
    msg.value?.let { m -> scope.item { Banner(m, false) } }
    if (orders != null && list.isEmpty()) scope.item { Banner("No orders yet.", false) }
    scope.items(list) { order -> TCard(padding = 16.dp) { OrdersCardContent(order, ctx, edit, addr, pin)() } }
}

// Offer rows built from their parts: intro, empty state or header, one card per offer.
fun offersListContent(deals: JSONObject?, list: List<JSONObject>, scope: LazyListScope) {
    scope.item { Text("Offers and pop-ups shown to people who tap your card.", fontSize = 12.5.sp, color = PSub) }
    if (deals != null && list.isEmpty()) scope.item { Banner("No offers yet.", false) }
    if (list.isNotEmpty()) scope.item { Text("Your offers", color = PInk, fontSize = 13.sp, fontWeight = FontWeight.Bold) }
    scope.items(list) { deal ->
        TCard(padding = 16.dp) {
            Text(deal.optString("title"), color = PInk, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(deal.optString("text"), fontSize = 12.sp, color = PSub)
        }
    }
}

// Team rows built from their parts: the gate or reason, the team, then its cards and requests.
fun teamListContent(team: JSONObject?, scope: LazyListScope) {
    if (team == null) return
    if (!team.optBoolean("on")) {
        scope.item { Text("Team cards aren't enabled for your account.", fontSize = 12.sp, color = PInk) }
        return
    }
    if (!team.optBoolean("eligible")) scope.item { Banner(team.optString("reason"), false) }
    else scope.item { TCard(padding = 16.dp) { Text(team.optString("team"), color = PInk, fontSize = 15.sp, fontWeight = FontWeight.Bold) } }
    val cards = items(team.optJSONArray("cards"))
    if (cards.isNotEmpty()) scope.item { Text("Cards", color = PInk, fontSize = 13.sp, fontWeight = FontWeight.Bold) }
    scope.items(cards) { card ->
        TCard(padding = 16.dp) {
            Text(card.optString("name"), color = PInk, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(card.optString("url"), fontSize = 12.sp, color = PSub)
        }
    }
    val requests = items(team.optJSONArray("requests"))
    if (requests.isNotEmpty()) scope.item { Text("Requests", color = PInk, fontSize = 13.sp, fontWeight = FontWeight.Bold) }
    scope.items(requests) { request -> TCard(padding = 16.dp) { Text(request.optString("name"), color = PInk, fontSize = 15.sp) } }
}

// "Save address" of the address editor (AddressEditContent): sends address and pincode for the order.
fun launchAddressSave(
    scope: CoroutineScope, order: JSONObject, st: AppState, addr: MutableState<String>, pin: MutableState<String>,
    msg: MutableState<String?>, edit: MutableState<JSONObject?>, rev: MutableIntState,
): Job = scope.launch {
    // optInt gives 0 when "id" is missing or not numeric. An id of 42
    // gives ".../orders/42/address".
    val path = "/torrario-cards/v1/me/orders/" + order.optInt("id") + "/address"
    val r = Net.call("POST", path, st.token, JSONObject().put("address", addr.value).put("pincode", pin.value))
    // Only a successful save sets the confirmation text and changes rev.
    if (r.ok) { msg.value = "Address updated."; edit.value = null; rev.intValue++ }
    else msg.value = r.error
    // A failed save also clears edit, so the editor closes whenever the
    // call returns and any error stays in msg.
    if (!r.ok) edit.value = null
}

// A confirmed delete: the dialog closes at once and the automation or invite is removed on the server.
fun confirmDeleteAuto(
    scope: CoroutineScope, msg: MutableState<String?>, auto: JSONObject, st: AppState, rev: MutableIntState,
    del: MutableState<JSONObject?>,
): Job { del.value = null; return scope.launch(block = DeleteAuto(auto, st, rev, msg)) }

fun confirmDeleteInvite(
    scope: CoroutineScope, msg: MutableState<String?>, invite: JSONObject, st: AppState, rev: MutableIntState,
    del: MutableState<JSONObject?>,
): Job { del.value = null; return scope.launch { deleteInvite(invite, st, rev, msg) } }
