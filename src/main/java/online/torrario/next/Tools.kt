/*
 * Shows a per-tool list of the signed-in user's records, fetched from each tool's API path and
 * rendered as cards. findTool resolves an id against both tool lists. ToolScreen owns the loading,
 * items, error, kind and reload states and fetches whenever the tool or the reload counter
 * changes. It then derives a kind for each item and hands everything to populateToolList, which
 * builds the rows through pickTitle and pickFacts. Action chips there write back into the same
 * states, and bumping reload triggers a refetch.
 */
package online.torrario.next

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.net.URLEncoder
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Tool modules and the tool screen.

val TOOLS = listOf(
    Tool("bookings", "Appointments", "People who booked time with you", "/torrario-cards/v1/me/bookings", "No appointments yet", "/my-card/", ""),
    Tool("deals", "Offers & pop-ups", "Deals shown on your card", "/torrario-cards/v1/me/deals", "No offers right now", "/my-card/", ""),
    Tool("orders", "NFC cards & orders", "Order and track your NFC card", "/torrario-cards/v1/me/orders", "No orders yet", "/my-card/", ""),
    Tool("team", "Team cards", "Cards for your staff", "/torrario-cards/v1/me/team", "No team cards yet", "/my-card/", ""),
    Tool("referral", "Refer & earn", "Earn when friends subscribe", "/torrario-cards/v1/me/referral", "No referrals yet", "/my-card/", ""),
    Tool("autos", "Automations", "Tappy Autopilot messages and posts", "/torrario-cards/v1/me/autos", "No automations yet", "/my-card/", ""),
)

val PARTNER_TOOLS = listOf(
    Tool("psales", "My sales", "Every sale from your link", "/torrario-cards/v1/me/partner", "No sales yet", "/partner/", "sales"),
    Tool("prewards", "Rewards", "Milestones you can claim", "/torrario-cards/v1/me/partner/rewards", "No rewards yet", "/partner/", ""),
    Tool("passets", "Marketing library", "Posters, reels and ready messages", "/torrario-cards/v1/me/partner/assets", "Library is empty", "/partner/", ""),
)

/**
 * Order is priority: the first key with a non-blank value becomes the title, so an object with
 * both name and email is titled by name.
 */
private val TITLE_KEYS = listOf("title", "name", "label", "design", "customer", "customer_name", "code", "service", "who", "email")
/**
 * Checked in this order for labelled facts under the title; pickFacts keeps at most four of them.
 */
private val SUB_KEYS = listOf("status", "when", "date", "starts_at", "created_at", "slot", "qty", "amount", "price", "plan", "phone", "tracking")
/**
 * Consulted only by pickFacts' fallback scan, never for the known SUB_KEYS.
 */
private val SKIP = setOf("id", "user_id", "card_id", "nonce", "hash", "token")

/**
 * First match wins, so an id present in both lists resolves to the TOOLS entry.
 */
fun findTool(id: String): Tool? = (TOOLS + PARTNER_TOOLS).firstOrNull { it.id == id }

fun pickTitle(o: JSONObject): String {
    // optString gives "" for a missing key and the text "null" for a JSON null, so both are
    // rejected here.
    for (k in TITLE_KEYS) { val v = o.optString(k); if (v.isNotBlank() && v != "null") return v }
    // For {"id":7} with no title keys this yields "Item #7"; with no id either it is just "Item
    // #".
    return "Item #" + o.optString("id", "")
}

// Use the array under key, else the first non-empty array of objects in the response.
fun firstList(j: JSONObject?, key: String = ""): List<JSONObject> {
    if (j == null) return emptyList()
    // A present key returns its array even when it is empty; only a missing key falls through to
    // the scan.
    if (key.isNotEmpty()) j.optJSONArray(key)?.let { return items(it) }
    // Keys are scanned in iteration order; empty arrays and arrays whose first element is not an
    // object are skipped.
    for (k in j.keys()) {
        val v = j.opt(k)
        if (v is JSONArray && v.length() > 0 && v.optJSONObject(0) != null) return items(v)
    }
    return emptyList()
}

/**
 * Labels come from keys with underscores turned into spaces, so created_at shows as "created at".
 * A value equal to the title is dropped so it is not repeated.
 */
fun pickFacts(o: JSONObject, titleUsed: String): List<Pair<String, String>> {
    val out = mutableListOf<Pair<String, String>>()
    for (k in SUB_KEYS) {
        val v = o.optString(k)
        if (v.isNotBlank() && v != "null" && v != titleUsed) out.add(k.replace('_', ' ') to v)
    }
    // Fall back to any short string fields when none of the known keys are present.
    if (out.isEmpty()) {
        for (k in o.keys()) {
            if (SKIP.contains(k)) continue
            val sv = o.opt(k)
            // Only String values count, so numbers and booleans are ignored; each value is cut to
            // 80 characters and the scan stops at four entries.
            if (sv is String && sv.isNotBlank() && sv != titleUsed) { out.add(k.replace('_', ' ') to sv.take(80)); if (out.size >= 4) break }
        }
    }
    // The known-key loop can collect up to twelve facts, so this cap applies to that path too.
    return out.take(4)
}

@Composable
fun ToolScreen(st: AppState, tool: Tool, embedded: Boolean = false, onBack: () -> Unit = {}) {
    val ctx = LocalContext.current
    // Kept as separate MutableState holders so populateToolList can read and write the same values
    // the effect uses.
    val loadingState = remember { mutableStateOf(true) }
    val itemsState = remember { mutableStateOf<List<JSONObject>>(emptyList()) }
    val errState = remember { mutableStateOf<String?>(null) }
    val kindState = remember { mutableStateOf("") }
    val reloadState = remember { mutableIntStateOf(0) }
    var loading by loadingState
    var items by itemsState
    var err by errState
    // Read-only here; the chips in populateToolList change it through kindState.
    val kind by kindState
    val reload by reloadState
    val scope = rememberCoroutineScope()

    // Changing tool.id or incrementing reload cancels a running fetch and starts a new one. Items
    // are not cleared first, so earlier rows stay visible until the response arrives.
    LaunchedEffect(tool.id, reload) {
        loading = true; err = null
        // In demo mode nothing is fetched: items keep their current value (initially empty) and
        // loading simply ends.
        if (!st.demo) {
            val r = Net.call("GET", tool.path, st.token)
            // A 403 is shown as a plan-upgrade message; any other failure shows r.error and clears
            // the list.
            if (r.ok) items = firstList(r.json, tool.key)
            else { items = emptyList(); err = if (r.code == 403) "This is part of a higher plan. Upgrade from More → Your plan." else r.error }
        }
        loading = false
    }

    // Category of each item, "" when it has none.
    val kinds = items.map { item -> listOf("kind", "type", "category").map { item.optString(it) }.firstOrNull { v -> v.isNotBlank() && v != "null" } ?: "" }
    // kinds is index-aligned with items. With kinds ["a","","a"] and kind "a", only items 0 and 2
    // are shown; a blank kind shows everything.
    val shown = if (kind.isBlank()) items else items.filterIndexed { i, _ -> kinds[i] == kind }

    Column(Modifier.fillMaxSize()) {
        if (!embedded) SubHeader(tool.title, "MY TORRARIO", onBack)
        // Embedded use gets 6dp of top and 132dp of bottom padding. Standalone use gets none on
        // top, 40dp at the bottom, plus navigation-bar insets.
        LazyColumn(Modifier.fillMaxSize().then(if (!embedded) Modifier.navigationBarsPadding() else Modifier), contentPadding = PaddingValues(20.dp, if (embedded) 6.dp else 0.dp, 20.dp, if (embedded) 132.dp else 40.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            populateToolList(kinds, shown, st, embedded, tool, loadingState, itemsState, errState, kindState, scope, reloadState, ctx, this)
        }
    }
}

/** The kind chips of a tool list: "" is "All", and a tap picks that kind. */
fun toolItems(kinds: List<String>, kind: androidx.compose.runtime.MutableState<String>, list: androidx.compose.foundation.lazy.LazyListScope) {
    // kinds is used as given, so the caller must supply the leading "" entry and remove
    // duplicates.
    list.items(kinds) { k ->
        Chip(if (k.isBlank()) "All" else k.replaceFirstChar { it.uppercase() }, kind.value == k) { kind.value = k }
    }
}

/** "Claim reward" of a rewards item: the claim is sent, then reload reads the list again. */
fun launchClaimReward(scope: CoroutineScope, st: AppState, o: JSONObject, reload: MutableIntState) {
    // reload is incremented after the POST returns, whatever its result.
    scope.launch { Net.call("POST", "/torrario-cards/v1/me/partner/rewards/claim", st.token, JSONObject().put("id", o.opt("id"))); reload.intValue++ }
}

/**
 * ToolScreen's list: the kind chips, loading, error and empty rows, the items with their actions,
 * then the website link. kinds and shown are worked out by the caller from its item and kind states.
 */
fun populateToolList(
    kinds: List<String>, shown: List<JSONObject>, st: AppState, embedded: Boolean, tool: Tool,
    loadingState: MutableState<Boolean>, itemsState: MutableState<List<JSONObject>>, errState: MutableState<String?>, kindState: MutableState<String>,
    scope: CoroutineScope, reloadState: MutableIntState, ctx: Context, list: LazyListScope,
) = with(list) {
    val loading by loadingState
    val items by itemsState
    var err by errState
    var kind by kindState
    var reload by reloadState
    item { if (embedded) Heading("PARTNER", tool.title) else Text(tool.blurb, color = muted, fontSize = 13.sp) }
    // The chip row appears only when at least two distinct non-blank kinds exist; "" is prepended
    // as the All chip.
    if (kinds.filter { it.isNotBlank() }.distinct().size > 1) {
        item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(listOf("") + kinds.filter { it.isNotBlank() }.distinct()) { k ->
                    Chip(if (k.isBlank()) "All" else k.replaceFirstChar { it.uppercase() }, kind == k) { kind = k }
                }
            }
        }
    }
    if (loading) item { CircularProgressIndicator() }
    if (err != null) item { Text(err!!, color = amber, fontSize = 14.sp) }
    // This tests items, not shown, so a kind filter that matches nothing gives no empty-state row.
    if (!loading && err == null && items.isEmpty()) item { EmptyState(tool.empty, if (st.demo) "Sign in to see your own data." else "Nothing here yet.") }

    itemsIndexed(shown) { i, o ->
        val title = pickTitle(o)
        Column(Modifier.fillMaxWidth().enter(i).glass(RoundedCornerShape(22.dp)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            pickFacts(o, title).forEach { (k, v) ->
                Row { Text("${k.replaceFirstChar { it.uppercase() }}  ", color = muted, fontSize = 12.sp); Text(v, color = cream, fontSize = 13.sp) }
            }
            // The first of these fields whose value starts with "http" becomes the Open target.
            val open = listOf("url", "file", "link", "download", "file_url").map { o.optString(it) }.firstOrNull { it.startsWith("http") }
            // Text longer than 12 characters qualifies for copying, so short labels do not get
            // copy actions.
            val copy = listOf("caption", "text", "message", "body").map { o.optString(it) }.firstOrNull { it.isNotBlank() && it != "null" && it.length > 12 }
            // The claim chip appears only on the rewards tool for signed-in users, and only when
            // the item is claimable or its status is "ready".
            if (tool.id == "prewards" && !st.demo && (o.optBoolean("claimable") || o.optString("status") == "ready")) {
                Chip("Claim reward", true) {
                    // Bumping reload re-runs the fetch effect so the list shows the
                    // claimed state; a failed claim shows its error instead.
                    scope.launch { val r = Net.call("POST", "/torrario-cards/v1/me/partner/rewards/claim", st.token, JSONObject().put("id", o.opt("id"))); if (r.ok) reload++ else err = r.error }
                }
            }
            if (open != null || copy != null) {
                Row(Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (open != null) Chip("Open", false) { openUrl(ctx, open) }
                    if (copy != null) {
                        Chip("Copy text", false) { val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager; clipboard.setPrimaryClip(ClipData.newPlainText("Cardloom", copy)) }
                        // URLEncoder form-encodes the text, so spaces are sent as "+" in the share
                        // link.
                        Chip("WhatsApp", false) { openUrl(ctx, "https://wa.me/?text=" + URLEncoder.encode(copy, "UTF-8")) }
                    }
                }
            }
        }
    }
    // Demo users and embedded views get no website button; the target is built from the tool's
    // webPath.
    if (!st.demo && !embedded) {
        item { GradientButton("Manage on the website", Modifier.fillMaxWidth()) { openUrl(ctx, "https://cardloom.example" + tool.webPath) } }
    }
}
