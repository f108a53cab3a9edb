package online.torrario.next

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.Locale

private const val CARDS_API = "/exampleco-cards/v1"

private const val CRM_API = "/exampleco-crm/v1"

val Bad = Color(0xFFFF8A80)

@Composable
fun Card(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier.fillMaxWidth().glass(RoundedCornerShape(22.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content)
}

@Composable
fun Bar(percent: Int, color: Color = Orange) {
    Box(
        Modifier.fillMaxWidth().height(8.dp).clip(CircleShape).background(Color.White.copy(alpha = 0.12f))
    ) {
        Box(
            Modifier.fillMaxWidth(percent.coerceIn(2, 100) / 100f).fillMaxHeight().clip(CircleShape).background(color)
        )
    }
}

@Composable
fun ConfirmDialog(
    title: String,
    text: String,
    action: String,
    onDismiss: () -> Unit,
    onOk: () -> Unit,
) {
    // Tapping outside or pressing back calls onDismiss, the same as Cancel.
    Dialog(onDismiss) {
        Card {
            Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(text, color = Muted)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onDismiss) { Text("Cancel") }
                TextButton(onOk) { Text(action) }
            }
        }
    }
}

@Composable
fun Field(
    value: String,
    onChange: (String) -> Unit,
    label: String,
    keyboard: KeyboardType = KeyboardType.Text,
    lines: Int = 1,
    enabled: Boolean = true,
) {
    // singleLine is set only when lines is 1. Otherwise the field grows from minLines.
    TextField(value, onChange, modifier = Modifier.fillMaxWidth(), enabled = enabled, label = { Text(label) }, keyboardOptions = KeyboardOptions(keyboardType = keyboard), singleLine = lines == 1, minLines = lines, shape = RoundedCornerShape(16.dp), colors = fieldColors())
}

@Composable
fun PPill(text: String, on: Boolean, onClick: () -> Unit) = Chip(text, on, onClick)

@Composable
fun PScreen(
    title: String,
    kick: String,
    embedded: Boolean,
    onClose: () -> Unit,
    loading: Boolean = false,
    error: String? = null,
    content: LazyListScope.() -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        if (!embedded) SubHeader(title, kick, onClose)
        // Standalone screens get IME padding and the header. Embedded ones draw the title inline
        // and leave 132dp at the bottom.
        LazyColumn(
            Modifier.fillMaxSize().then(if (embedded) Modifier else Modifier.imePadding()),
            contentPadding = PaddingValues(20.dp, if (embedded) 6.dp else 4.dp, 20.dp, if (embedded) 132.dp else 40.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = {
                if (embedded) item {
                    Column {
                        Text(kick, color = Muted, fontSize = 12.sp)
                        Text(title, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    }
                }
                if (loading) item { CircularProgressIndicator(color = Orange) }
                if (error != null) item { Text(error, color = Bad) }
                content()
            })
    }
}

@Composable
fun PartnerAccountScreen(st: AppState, onClose: () -> Unit) {
    val ctx = LocalContext.current
    val po = st.pov
    val account = po?.optJSONObject("account")
    PScreen("Partner account", "PARTNER", false, onClose) {
        item { Card { Text(account?.toString().orEmpty()) } }
        item { Card { Text(st.pov?.optJSONObject("account")?.optString("email").orEmpty()) } }
        item { Card { Text(st.pov?.optJSONObject("account")?.optString("mobile").orEmpty()) } }
    }
}

@Composable
fun PartnerBankScreen(st: AppState, onClose: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Block screenshots and screen recording while bank details are on screen.
    DisposableEffect(Unit) {
        val window = (ctx as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }
    var reload by remember { mutableIntStateOf(0) }
    val rl = rememberLoad(st, "$CRM_API/me/kyc", reload)
    val loaded = rl.first
    val loading = rl.second
    val err = rl.third
    var kyc by remember { mutableStateOf<JSONObject?>(null) }
    // kyc is replaced only when the response carries a "kyc" object. Otherwise the previous one
    // stays.
    LaunchedEffect(loaded) { loaded?.optJSONObject("kyc")?.let { kyc = it } }
    // Fields keyed on kyc are reseeded whenever a new kyc object arrives, which discards unsaved
    // edits. Account number and PAN are not keyed and are never prefilled.
    var holder by remember(kyc) { mutableStateOf(kyc?.optString("holder") ?: "") }
    var bank by remember(kyc) { mutableStateOf(kyc?.optString("bank") ?: "") }
    var accountNo by remember { mutableStateOf("") }
    var accountNo2 by remember { mutableStateOf("") }
    var ifsc by remember(kyc) { mutableStateOf(kyc?.optString("ifsc") ?: "") }
    var panNo by remember { mutableStateOf("") }
    // A missing or blank country defaults to "IN", which selects the IFSC/PAN fields.
    var country by remember(kyc) { mutableStateOf(kyc?.optString("country")?.takeUnless { it.isBlank() } ?: "IN") }
    var swift by remember(kyc) { mutableStateOf(kyc?.optString("swift") ?: "") }
    var routing by remember(kyc) { mutableStateOf(kyc?.optString("routing") ?: "") }
    var payCur by remember(kyc) { mutableStateOf(kyc?.optString("payout_cur") ?: "") }
    var upi by remember { mutableStateOf(st.pov?.optJSONObject("payout")?.optString("upi") ?: "") }
    var payName by remember { mutableStateOf(st.pov?.optJSONObject("payout")?.optString("name") ?: "") }
    var msg by remember { mutableStateOf<String?>(null) }
    var ok by remember { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }
    var pickField by remember { mutableStateOf("") }
    val pickDoc = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null && pickField.isNotBlank()) {
            scope.launch {
                busy = true
                msg = null
                pickField = ""
                busy = false
            }
        }
    }
    val status = kyc?.optString("status") ?: ""
    // Once the status is "submitted", every bank field is read-only.
    val submitted = status == "submitted"
    // Any country other than exactly "IN" swaps in the SWIFT, routing and currency fields.
    val india = country == "IN"
    // The spinner shows only before the first kyc arrives, not on later reloads.
    PScreen("Bank & KYC", "PARTNER", false, onClose, loading && kyc == null, err) {
        item {
            Card {
                Field(upi, { upi = it }, "UPI ID")
                Field(payName, { payName = it }, "Name")
            }
        }
        // Until kyc has loaded, only the UPI card is added. Returning here stops the rest of the
        // list.
        val k = kyc ?: return@PScreen
        item { Card { Text(status.ifBlank { k.optString("status") }) } }
        item {
            Card {
                Field(holder, { holder = it }, "Account holder", enabled = !submitted)
                Field(bank, { bank = it }, "Bank", enabled = !submitted)
                Field(accountNo, { accountNo = it }, "Account number", KeyboardType.Number, enabled = !submitted)
                Field(accountNo2, { accountNo2 = it }, "Account number again", KeyboardType.Number, enabled = !submitted)
                if (india) {
                    Field(ifsc, { ifsc = it }, "IFSC", enabled = !submitted)
                    Field(panNo, { panNo = it }, "PAN", enabled = !submitted)
                } else {
                    Field(country, { country = it }, "Country", enabled = !submitted)
                    Field(swift, { swift = it }, "SWIFT", enabled = !submitted)
                    Field(routing, { routing = it }, "Routing", enabled = !submitted)
                    Field(payCur, { payCur = it }, "Payout currency", enabled = !submitted)
                }
            }
        }
        item {
            Card {
                PPill("Upload document", busy) {
                    pickField = "doc"
                    pickDoc.launch("*/*")
                }
            }
        }
        item { msg?.let { Text(it, color = if (ok) Orange else Bad) } }
    }
}

@Composable
fun PartnerIncomeScreen(st: AppState, embedded: Boolean = false, onClose: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    var reload by remember { mutableIntStateOf(0) }
    val rl = rememberLoad(st, "$CARDS_API/me/partner/income", reload)
    val loaded = rl.first
    var j by remember { mutableStateOf<JSONObject?>(null) }
    // j is replaced only by non-null results, so a failed reload keeps the last figures.
    LaunchedEffect(loaded) { if (loaded != null) j = loaded }
    var amt by remember { mutableStateOf("") }
    var note by remember { mutableStateOf("") }
    var msg by remember { mutableStateOf<String?>(null) }
    var ok by remember { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }
    var confirm by remember { mutableStateOf<Pair<String, JSONObject>?>(null) }
    val income = j?.optJSONObject("income")
    val payout = j?.optJSONObject("payout")
    val team = j?.optJSONObject("team")
    val profile = j?.optJSONObject("profile")
    val level = profile?.optJSONObject("level")
    fun send(body: JSONObject) =
        scope.launch {
            busy = true
            msg = null
            val r = Net.call("POST", "$CARDS_API/me/partner/payout-request", st.token, body)
            ok = r.ok
            msg = if (r.ok) "Payout requested. The team will pay it and message you." else r.error
            if (r.ok) {
                // A successful POST response replaces the screen data. If it lacks "income", the
                // screen shows nothing until the next load.
                j = r.json
                amt = ""
                note = ""
                st.refresh()
            }
            busy = false
        }
    PScreen("Income", "PARTNER", embedded, onClose, rl.second && j == null, rl.third) {
        // Without an "income" object, only the loading and error rows appear.
        if (income == null) return@PScreen
        item {
            Card {
                Text(level?.optString("name") ?: profile?.optString("name").orEmpty(), fontWeight = FontWeight.Bold)
                Stat("Available", money(income.optDouble("available")))
            }
        }
        item { Stat("Earned", money(income.optDouble("earned"))) }
        item { Stat("Paid", money(income.optDouble("paid"))) }
        item {
            Card {
                Field(amt, { amt = it }, "Amount", KeyboardType.Number, enabled = !busy)
                Field(note, { note = it }, "Note", enabled = !busy)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // "Request all" sends only the note. The amount is left for the server to
                    // decide.
                    PPill("Request all", false) { confirm = "all" to JSONObject().put("note", note) }
                    // The amount is sent as the raw typed string, unparsed.
                    PPill("Request", false) { confirm = "amount" to JSONObject().put("amount", amt).put("note", note) }
                }
                msg?.let { Text(it, color = if (ok) Orange else Bad) }
            }
        }
        item { Card { Text(payout?.optString("upi").orEmpty(), color = Muted) } }
        item { Card { Text(team?.toString().orEmpty(), color = Muted) } }
    }
    // The body was built when the pill was tapped, so note or amount edits made while the dialog
    // is open are not sent.
    confirm?.let { (kind, body) ->
        val text =
            (if (kind == "all") "Request " + money(income?.optDouble("available") ?: 0.0)
            else "Request \u20b9" + body.optString("amount")) + " to your verified bank account?"
        ConfirmDialog("Request a payout?", text, "Send request", { confirm = null }, {
            // Clearing confirm first closes the dialog before the request starts.
            confirm = null
            send(body)
        })
    }
}

fun money(v: Double): String = fmtMoney(v)

@Composable
fun PartnerMarketingScreen(st: AppState, embedded: Boolean = false, onClose: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val rl = rememberLoad(st, "$CARDS_API/me/partner/assets")
    val j = rl.first
    val loading = rl.second
    var kind by remember { mutableStateOf("") }
    var cat by remember { mutableStateOf("") }
    var q by remember { mutableStateOf("") }
    var who by remember { mutableStateOf("") }
    val link = s(st.pov, "vanity", "link")

    // Fill the {{link}} and {{name}} placeholders of a template.
    fun fill(link: String, text: String): String {
        val lnk = link.ifBlank { "[your link]" }
        val nm = who.ifBlank { "friend" }
        var out = text
        out = out.replace(Regex("\\{\\{\\s*link\\s*\\}\\}", RegexOption.IGNORE_CASE), lnk)
        out = out.replace(Regex("\\{\\{\\s*name\\s*\\}\\}", RegexOption.IGNORE_CASE), nm)
        return out
    }

    // Count a use of this asset.
    fun hit(id: Int) {
        scope.launch { Net.call("POST", "$CARDS_API/me/partner/assets/hit", st.token, JSONObject().put("id", id)) }
    }

    PScreen("Marketing library", "PARTNER", embedded, onClose, loading, rl.third) {
        val list = items(j?.optJSONArray("items"))
        val kinds = j?.optJSONObject("kinds")
        val cats = j?.optJSONObject("cats")
        item { Text("Ready-made posts and messages to share.", color = Muted) }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                PPill("All", kind.isEmpty()) { kind = "" }
                // kinds maps keys to labels. The key is what filters, the label is what is shown.
                kinds?.keys()?.forEach { key -> PPill(kinds.optString(key), kind == key) { kind = key } }
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                PPill("All", cat.isEmpty()) { cat = "" }
                cats?.keys()?.forEach { key -> PPill(cats.optString(key), cat == key) { cat = key } }
            }
        }
        item { Field(q, { q = it }, "Search") }
        item { Field(who, { who = it }, "Friend's name") }
        // All three filters must pass. The search looks at title plus the unfilled body.
        val shown =
            list.filter {
                (kind.isEmpty() || it.optString("kind") == kind) &&
                    (cat.isEmpty() || it.optString("cat") == cat) &&
                    (q.isBlank() || (it.optString("title") + " " + it.optString("body")).contains(q, ignoreCase = true))
            }
        // The empty message waits until loading ends. It tells an empty library apart from a
        // filter with no matches.
        if (!loading && shown.isEmpty()) item { Text(if (list.isEmpty()) "Nothing here yet." else "No matches.", color = Muted) }
        items(shown.size) { i ->
            val asset = shown[i]
            Card {
                Text(asset.optString("title"), fontWeight = FontWeight.Bold)
                Text(fill(link, asset.optString("body")), color = Muted)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    PPill("Share", false) {
                        // The hit is fire-and-forget, and its result is ignored. It counts even if
                        // the share or download then fails.
                        hit(asset.optInt("id"))
                        // shareFile suspends for the network fetch, so it runs in the screen's
                        // scope. download only enqueues and runs inline.
                        scope.launch { shareFile(ctx, asset.optString("url"), fill(link, asset.optString("body"))) }
                    }
                    PPill("Download", false) {
                        hit(asset.optInt("id"))
                        download(ctx, asset.optString("url"), asset.optString("title"))
                    }
                }
            }
        }
        item { Text("Your link", fontWeight = FontWeight.Bold) }
        item {
            Card {
                Text(link)
                PPill("Open", false) { openUrl(ctx, link) }
            }
        }
        item { Text(link, color = Muted) }
    }
}

@Composable
fun PartnerPageScreen(st: AppState, onClose: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val pov = st.pov
    val pg = pov?.optJSONObject("page")
    var head by remember { mutableStateOf(pg?.optString("headline").orEmpty()) }
    var intro by remember { mutableStateOf(pg?.optString("intro").orEmpty()) }
    var role by remember { mutableStateOf(pg?.optString("role").orEmpty()) }
    // Three editable points shown on the page.
    val pts = remember { mutableStateListOf(*Array(3) { pg?.optJSONArray("points")?.optString(it).orEmpty() }) }
    // A missing or blank accent defaults to "orange".
    var accent by remember { mutableStateOf(pg?.optString("accent")?.ifBlank { "orange" } ?: "orange") }
    var about by remember { mutableStateOf(pg?.optString("v_about").orEmpty()) }
    var howto by remember { mutableStateOf(pg?.optString("v_howto").orEmpty()) }
    var setup by remember { mutableStateOf(pg?.optString("v_setup").orEmpty()) }
    var wa by remember { mutableStateOf(pg?.optBoolean("wa") ?: false) }
    var call by remember { mutableStateOf(pg?.optBoolean("call") ?: false) }
    var msg by remember { mutableStateOf<String?>(null) }
    var ok by remember { mutableStateOf(false) }
    var saved by remember { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) return@rememberLauncherForActivityResult
        scope.launch {
            busy = true
            msg = null
            busy = false
        }
    }
    val accents = listOf("orange" to "#fc6324", "blue" to "#3b82f6", "green" to "#16a34a", "purple" to "#9333ea", "pink" to "#db2777", "teal" to "#0d9488")
    PScreen("My landing page", "PARTNER", false, onClose) {
        item { Card { Text(pg?.optString("url") ?: pov?.optString("link").orEmpty(), color = Muted) } }
        item { Card { PPill("Upload photo", busy) { pick.launch("image/*") } } }
        item {
            Card {
                Field(head, { head = it }, "Headline")
                Field(role, { role = it }, "Role")
                Field(intro, { intro = it }, "Intro", lines = 3)
                pts.forEachIndexed { i, p -> Field(p, { pts[i] = it }, "Point ${i + 1}") }
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                accents.forEach { (name, _) -> PPill(name, accent == name) { accent = name } }
            }
        }
        item {
            Card {
                Field(about, { about = it }, "About video")
                Field(howto, { howto = it }, "How-to video")
                Field(setup, { setup = it }, "Setup video")
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                PPill("WhatsApp", wa) { wa = !wa }
                PPill("Call", call) { call = !call }
            }
        }
        item { msg?.let { Text(it, color = if (ok || saved) Orange else Bad) } }
    }
}

@Composable
fun PartnerRewardsScreen(st: AppState, embedded: Boolean = false, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    var reload by remember { mutableIntStateOf(0) }
    val rl = rememberLoad(st, "$CARDS_API/me/partner/rewards", reload)
    val loaded = rl.first
    var j by remember { mutableStateOf<JSONObject?>(null) }
    var err by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(loaded) { if (loaded != null) j = loaded }
    PScreen("Rewards", "PARTNER", embedded, onClose, rl.second && j == null, rl.third) {
        val r = j ?: return@PScreen
        // When "on" is false, only the notice is shown and the rest is skipped.
        if (!r.optBoolean("on")) {
            item { Text("Rewards are not open yet.", color = Muted) }
            return@PScreen
        }
        val tier = r.optJSONObject("tier")
        // A missing tier colour falls back to Orange through parseColor.
        val color = parseColor(tier?.optString("color") ?: "")
        item {
            Card {
                Text(tier?.optString("name").orEmpty(), color = color, fontWeight = FontWeight.Bold)
                Bar(r.optInt("progress"), color)
            }
        }
        item { Stat("Points", r.optString("points")) }
        item { Text("Rewards", fontWeight = FontWeight.Bold) }
        val rewards = items(r.optJSONArray("rewards"))
        if (rewards.isEmpty()) item { Text("No rewards yet.", color = Muted) }
        err?.let { m -> item { Text(m, color = Bad) } }
        items(rewards.size) { i ->
            val reward = rewards[i]
            Card {
                Text(reward.optString("title"), fontWeight = FontWeight.Bold)
                Bar(reward.optInt("progress"), color)
            }
        }
        val wall = items(r.optJSONArray("wall"))
        if (wall.isNotEmpty()) {
            item { Text("Wall", fontWeight = FontWeight.Bold) }
            items(wall.size) { i -> Text(wall[i].optString("name"), color = Muted) }
        }
    }
}

@Composable
fun PartnerSalesScreen(st: AppState, onClose: () -> Unit) {
    val po = st.pov
    val sales = items(po?.optJSONArray("sales"))
    val stats = po?.optJSONObject("stats")
    PScreen("My sales", "PARTNER", false, onClose) {
        item { Stat("Sales", stats?.optString("count").orEmpty()) }
        item { Stat("Earned", stats?.optString("earned").orEmpty(), po?.optString("name").orEmpty()) }
        if (sales.isEmpty()) item { Text("No sales yet.", color = Muted) }
        items(sales.size) { i ->
            val sale = sales[i]
            Card {
                Text(sale.optString("name"), fontWeight = FontWeight.Bold)
                Text(money(sale.optDouble("amount")), color = Muted)
            }
        }
    }
}

@Composable
fun Stat(label: String, value: String, sub: String = "", modifier: Modifier = Modifier) {
    Column(modifier.glass(RoundedCornerShape(20.dp)).padding(14.dp)) {
        Text(label, color = Muted, fontSize = 12.sp)
        Text(value, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        if (sub.isNotBlank()) Text(sub, color = Muted, fontSize = 11.sp)
    }
}

// Parse a colour string like "#ff6324", falling back to the given colour.
fun parseColor(s: String, fallback: Color = Orange): Color {
    // parseColor throws IllegalArgumentException on blank or unknown input, e.g. a missing tier
    // colour. That case returns the fallback.
    return try {
        Color(android.graphics.Color.parseColor(s))
    } catch (e: Exception) {
        fallback
    }
}

// Save a URL to the public Downloads folder via DownloadManager; opens the URL
// instead if that fails.
fun download(ctx: Context, url: String, title: String) {
    try {
        val dm = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val clean = url.substringBefore('?').substringAfterLast('.', "").take(5)
        val ext = clean.ifBlank { "bin" }
        val base =
            title.replace(Regex("[^A-Za-z0-9]+"), "-").trim('-').take(40)
        val filename = "Exampleco-$base.$ext"
        val req =
            DownloadManager.Request(Uri.parse(url))
                .setTitle(filename)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
        // enqueue returns at once, so the toast means queued, not finished.
        dm.enqueue(req)
        Toast.makeText(ctx, "Downloading to your Downloads folder", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        openUrl(ctx, url)
    }
}

// Download a media URL to the cache, then open the system share sheet with that file.
// If the download fails, the caption (or the URL) is shared as plain text instead.
suspend fun shareFile(ctx: Context, url: String, caption: String) {
    val file = withContext(Dispatchers.IO) {
        try {
            val dir = File(ctx.cacheDir, "updates").apply { mkdirs() }
            val clean = url.substringBefore('?').substringAfterLast('.', "jpg").take(5)
            // A millisecond timestamp keeps repeated shares from overwriting one another's file.
            val dest = File(dir, "share-" + System.currentTimeMillis() + "." + clean)
            // Any exception from fetching or writing makes the block yield null, which triggers
            // the text-only share below.
            URL(url).openStream().use { inp -> FileOutputStream(dest).use { out -> inp.copyTo(out) } }
            dest
        } catch (e: Exception) {
            null
        }
    }
    if (file == null) {
        // A blank caption falls back to sharing the URL itself.
        shareText(ctx, caption.ifBlank { url })
        return
    }
    // The authority must match the FileProvider's registered authority, and its paths must cover
    // cacheDir/updates, or getUriForFile throws.
    val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".files", file)
    val ext = file.name.substringAfterLast('.', "").lowercase(Locale.ROOT)
    // Only mp4 and webm are treated as video. Every other extension is shared as an image.
    val mime = if (ext in setOf("mp4", "webm")) "video/*" else "image/*"
    val intent =
        Intent(Intent.ACTION_SEND)
            .setType(mime)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, caption)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // NEW_TASK is needed because ctx may not be an Activity.
    ctx.startActivity(Intent.createChooser(intent, "Share").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

@Composable
fun rememberLoad(st: AppState, path: String, salt: Int = 0): Triple<JSONObject?, Boolean, String?> {
    var j by remember(path) { mutableStateOf<JSONObject?>(null) }
    // Loading starts true only when the path changes. Bumping salt refetches without setting it
    // back, so the old data stays on screen and no spinner shows during a reload.
    var loading by remember(path) { mutableStateOf(true) }
    var err by remember(path) { mutableStateOf<String?>(null) }
    // Keyed on salt as well as path, so incrementing a caller's reload counter repeats the GET.
    LaunchedEffect(path, salt) {
        // In demo mode nothing is fetched. j stays null and loading ends at once, so callers see
        // an empty, non-loading screen.
        if (st.demo) {
            loading = false
            return@LaunchedEffect
        }
        val r = Net.call("GET", path, st.token)
        if (r.ok) {
            // On failure j keeps the last good response, and err is shown alongside it.
            j = r.json
            err = null
        } else err = if (r.code == 403) "This part is for approved partners." else r.error
        loading = false
    }
    return Triple(j, loading, err)
}
