/*
 * Builds the partner area's Compose screens: account, bank and KYC, income, marketing library,
 * landing page, rewards and sales, plus shared widgets and download and share helpers. Each screen
 * composable keeps its own remembered state and passes that state, with the LazyListScope, to a
 * list-building function that adds the items in a fixed order. PScreen wraps that list and puts a
 * heading, spinner and error before the caller's items. Screens that fetch data call rememberLoad,
 * which returns the JSON, a loading flag and an error, and most copy a non-null result into their
 * own state so that a later POST response can replace it. Form fields are MutableState objects
 * that the screen owns, and the list functions and the request helpers they call read and write
 * them.
 */
@file:JvmName("PartnerKt")

package online.torrario.next

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.Locale

/**
 * Prefix for the income, payout-request, assets, asset-hit and rewards endpoints below.
 */
private const val CARDS_API = "/torrario-cards/v1"

/**
 * Prefix for the KYC endpoint that the bank screen loads.
 */
private const val CRM_API = "/torrario-crm/v1"

val Bad = Color(0xFFFF8A80)

@Composable
fun Card(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The content runs in ColumnScope, so callers can use Column-only modifiers inside a card, and
    // the children are spaced 8dp apart.
    Column(
        modifier.fillMaxWidth().glass(RoundedCornerShape(22.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content)
}

@Composable
fun Bar(percent: Int, color: Color = Orange) {
    // The outer box is the translucent track and the inner box is the filled part.
    Box(
        Modifier.fillMaxWidth().height(8.dp).clip(CircleShape).background(Color.White.copy(alpha = 0.12f))
    ) {
        Box(
            Modifier.fillMaxWidth(percent.coerceIn(2, 100) / 100f).fillMaxHeight().clip(CircleShape).background(color)
        )
    }
}

// Bar with the colour as its packed Long value, for callers that hold it unboxed.
@Composable
fun Bar(percent: Int, color: Long) = Bar(percent, Color(color.toULong()))

// A plainer twin of ConfirmDialog (ConfirmDialogContent.kt), which the screens use.
@Composable
private fun PConfirmDialog(
    title: String,
    text: String,
    action: String,
    onDismiss: () -> Unit,
    onOk: () -> Unit,
) {
    // Dismissing the dialog from outside calls onDismiss, the same callback as Cancel.
    Dialog(onDismiss) {
        Card {
            Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(text, color = Muted)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onDismiss) { Text("Cancel") }
                // onOk does not hide the dialog itself, so the caller's callback must also clear
                // whatever state shows it.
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
    // A lines value of 1 makes the field single-line, and a larger value lets it wrap and starts
    // it that many lines tall.
    TextField(value, onChange, modifier = Modifier.fillMaxWidth(), enabled = enabled, label = { Text(label) }, keyboardOptions = KeyboardOptions(keyboardType = keyboard), singleLine = lines == 1, minLines = lines, shape = RoundedCornerShape(16.dp), colors = fieldColors())
}

/**
 * The Int overload below picks the entry whose hashCode equals the given Int. An Int that matches
 * no entry falls back to Text.
 */
private val KEYBOARDS = listOf(KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
    KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal)

// Field with the keyboard type as its Int value (what KeyboardType holds), for callers that hold it unboxed.
@Composable
fun Field(value: String, onChange: (String) -> Unit, label: String, keyboard: Int, lines: Int, enabled: Boolean) =
    Field(value, onChange, label, KEYBOARDS.firstOrNull { it.hashCode() == keyboard } ?: KeyboardType.Text, lines, enabled)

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
    // When embedded is true, onClose is never used, because only SubHeader takes it.
    Column(Modifier.fillMaxSize()) {
        if (!embedded) SubHeader(title, kick, onClose)
        LazyColumn(
            Modifier.fillMaxSize().then(if (embedded) Modifier else Modifier.imePadding()),
            contentPadding = PaddingValues(20.dp, if (embedded) 6.dp else 4.dp, 20.dp, if (embedded) 132.dp else 40.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = {
                if (embedded) item { PScreenHeading(kick, title) }
                if (loading) item { PartnerSpinner() }
                if (error != null) item { PScreenAmberLabel(error) }
                content()
            })
    }
}

@Composable
fun PartnerAccountScreen(st: AppState, onClose: () -> Unit) {
    val ctx = LocalContext.current
    // The screen makes no request of its own and shows whatever st.pov holds now.
    val po = st.pov
    // This is null when pov or its "account" object is missing, and AccountDetails then receives
    // null.
    val account = po?.optJSONObject("account")
    PScreen("Partner account", "PARTNER", false, onClose) {
        // Details, then the commission rates, then KYC with the way into Bank & KYC.
        item { Card { AccountDetails(st, account) } }
        accountRatesItem(st)
        accountKycItem(st)
    }
}

/** The Partner account list: details, then the commission rates, then KYC. */
fun accountListContent(st: AppState, account: JSONObject?, list: LazyListScope) {
    // Adds the same three items that PartnerAccountScreen builds, for a caller that already has a
    // LazyListScope.
    list.item { Card { AccountDetails(st, account) } }
    list.accountRatesItem(st)
    list.accountKycItem(st)
}

@Composable
fun PartnerBankScreen(st: AppState, onClose: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Block screenshots and screen recording while bank details are on screen.
    DisposableEffect(Unit) {
        // The cast gives null when the context is not an Activity. The flag is then neither set
        // nor cleared.
        val window = (ctx as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Clearing the flag on dispose lets other screens be captured again after this one leaves
        // composition.
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }
    // This is passed as the salt, and a new value reruns the KYC request.
    var reload by remember { mutableIntStateOf(0) }
    val load = rememberLoad(st, "$CRM_API/me/kyc", reload)
    val loaded = load.first
    val loading = load.second
    val err = load.third
    // The KYC data lives apart from the loaded JSON so that uploads and saves can replace it. A
    // response without a "kyc" object leaves the previous value in place.
    val kyc = remember { mutableStateOf<JSONObject?>(null) }
    LaunchedEffect(loaded) { loaded?.optJSONObject("kyc")?.let { kyc.value = it } }
    // Fields keyed on kyc.value are rebuilt from the new object whenever it is replaced, which
    // drops any unsaved edits in them.
    val holder = remember(kyc.value) { mutableStateOf(kyc.value?.optString("holder") ?: "") }
    val bank = remember(kyc.value) { mutableStateOf(kyc.value?.optString("bank") ?: "") }
    // The account numbers and PAN have no key and are never filled from the server, so they start
    // empty and survive a kyc change.
    val accountNo = remember { mutableStateOf("") }
    val accountNo2 = remember { mutableStateOf("") }
    val ifsc = remember(kyc.value) { mutableStateOf(kyc.value?.optString("ifsc") ?: "") }
    val panNo = remember { mutableStateOf("") }
    // A missing or blank country becomes "IN", which selects the India field set below.
    val country = remember(kyc.value) { mutableStateOf(kyc.value?.optString("country")?.takeUnless { it.isBlank() } ?: "IN") }
    val swift = remember(kyc.value) { mutableStateOf(kyc.value?.optString("swift") ?: "") }
    val routing = remember(kyc.value) { mutableStateOf(kyc.value?.optString("routing") ?: "") }
    val payCur = remember(kyc.value) { mutableStateOf(kyc.value?.optString("payout_cur") ?: "") }
    // These are read from st.pov once, so a later change in pov does not refresh them.
    val upi = remember { mutableStateOf(st.pov?.optJSONObject("payout")?.optString("upi") ?: "") }
    val payName = remember { mutableStateOf(st.pov?.optJSONObject("payout")?.optString("name") ?: "") }
    val msg = remember { mutableStateOf<String?>(null) }
    val ok = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    // Holds the document key chosen before the picker opens. uploadPickedDoc uploads under that
    // key and clears it afterwards.
    val pickField = remember { mutableStateOf("") }
    val pickDoc = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uploadPickedDoc(scope, pickField, ctx, st, busy, msg, ok, kyc, uri)
    }
    val status = kyc.value?.optString("status") ?: ""
    // Once the status is "submitted", every bank field is disabled and the save button is hidden.
    val submitted = status == "submitted"
    val india = country.value == "IN"
    // The spinner shows only while nothing is loaded yet, so a reload keeps the list on screen.
    PScreen("Bank & KYC", "PARTNER", false, onClose, loading && kyc.value == null, err) {
        bankListContent(scope, st, kyc, msg, ok, busy, pickField, status, submitted, upi, payName, india, holder, bank, accountNo, accountNo2, ifsc, panNo, country, swift, routing, pickDoc, payCur, this)
    }
}

// Uploads a picked document under the key chosen before the picker opened.
fun uploadPickedDoc(
    scope: CoroutineScope, pickField: MutableState<String>, ctx: Context, st: AppState, busy: MutableState<Boolean>,
    msg: MutableState<String?>, ok: MutableState<Boolean>, kyc: MutableState<JSONObject?>, uri: Uri?,
) {
    // A cancelled pick gives a null uri, and a blank key means nothing was chosen. In either case
    // nothing is uploaded and pickField keeps its value.
    if (uri != null && pickField.value.isNotBlank()) {
        scope.launch {
            pickDocUpload(ctx, uri, st, busy, msg, ok, pickField, kyc)
            // The key is cleared only after the upload call returns, so each new pick needs a key
            // set again.
            pickField.value = ""
        }
    }
}

/** The Bank & KYC list: status, payout UPI, bank details, documents, then the last message. */
fun bankListContent(
    scope: CoroutineScope, st: AppState, kyc: MutableState<JSONObject?>, msg: MutableState<String?>, ok: MutableState<Boolean>,
    busy: MutableState<Boolean>, pickField: MutableState<String>, status: String, submitted: Boolean, upi: MutableState<String>,
    payName: MutableState<String>, india: Boolean, holder: MutableState<String>, bank: MutableState<String>,
    accountNo: MutableState<String>, accountNo2: MutableState<String>, ifsc: MutableState<String>, panNo: MutableState<String>,
    country: MutableState<String>, swift: MutableState<String>, routing: MutableState<String>,
    pickDoc: ManagedActivityResultLauncher<String, Uri?>, payCur: MutableState<String>, list: LazyListScope,
) = with(list) {
        // The UPI card is added first, so it shows even before any KYC data has arrived.
        item { BankUpiItemContent(scope, st, upi, payName, ok, msg) }
        // Until kyc is loaded, the list stops here and no bank or document items are added.
        val k = kyc.value ?: return@with
        // The passed status is used first, and the object's own status is used only when that is
        // blank.
        item { KycStatusItemContent(status.ifBlank { k.optString("status") }, k) }
        item {
            Card {
                Field(holder.value, { holder.value = it }, "Account holder", enabled = !submitted)
                Field(bank.value, { bank.value = it }, "Bank", enabled = !submitted)
                Field(accountNo.value, { accountNo.value = it }, "Account number", KeyboardType.Number, enabled = !submitted)
                Field(accountNo2.value, { accountNo2.value = it }, "Account number again", KeyboardType.Number, enabled = !submitted)
                // India asks for IFSC and PAN. Any other country asks for country, SWIFT, routing
                // and payout currency instead.
                if (india) {
                    Field(ifsc.value, { ifsc.value = it }, "IFSC", enabled = !submitted)
                    Field(panNo.value, { panNo.value = it }, "PAN", enabled = !submitted)
                } else {
                    Field(country.value, { country.value = it }, "Country", enabled = !submitted)
                    Field(swift.value, { swift.value = it }, "SWIFT", enabled = !submitted)
                    Field(routing.value, { routing.value = it }, "Routing", enabled = !submitted)
                    Field(payCur.value, { payCur.value = it }, "Payout currency", enabled = !submitted)
                }
                // Saving sends every bank field as typed; the documents card sends it all for review.
                if (!submitted) GradientButton(if (busy.value) "Saving…" else "Save bank details", Modifier.fillMaxWidth(), !busy.value && !st.demo) {
                    // The hidden field set for the other country is still passed along, with
                    // whatever values it holds.
                    scope.launch { sendKycRequest(st, busy, msg, country, payCur, holder, bank, accountNo, accountNo2, ifsc, panNo, swift, routing, ok, kyc) }
                }
            }
        }
        // The documents card gets the same shared state as the save button, so an upload and a
        // save both show their result through msg and ok.
        item { BankDocumentsItem(k, status, submitted, scope, st, pickDoc, pickField, kyc, msg, busy, ok).Content() }
        // The last message is always the final item.
        item { BankMessageItem(msg, ok).Content() }
    }

@Composable
fun PartnerIncomeScreen(st: AppState, embedded: Boolean = false, onClose: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    var reload by remember { mutableIntStateOf(0) }
    val load = rememberLoad(st, "$CARDS_API/me/partner/income", reload)
    val loaded = load.first
    val j = remember { mutableStateOf<JSONObject?>(null) }
    // Only a non-null load overwrites j, so a failed reload keeps the figures already shown. A
    // successful payout request also writes j.
    LaunchedEffect(loaded) { if (loaded != null) j.value = loaded }
    val amt = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val msg = remember { mutableStateOf<String?>(null) }
    val ok = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    // Holds the request kind and its body. A non-null value shows the confirm dialog below.
    val confirm = remember { mutableStateOf<Pair<String, JSONObject>?>(null) }
    val income = j.value?.optJSONObject("income")
    val payout = j.value?.optJSONObject("payout")
    val team = j.value?.optJSONObject("team")
    val profile = j.value?.optJSONObject("profile")
    val level = profile?.optJSONObject("level")
    // Sets busy, clears the old message and posts the body. On success it replaces j with the
    // response, empties both inputs and calls st.refresh(). busy is reset on both outcomes.
    fun send(body: JSONObject) =
        scope.launch {
            busy.value = true
            msg.value = null
            val r = Net.call("POST", "$CARDS_API/me/partner/payout-request", st.token, body)
            ok.value = r.ok
            msg.value = if (r.ok) "Payout requested. The team will pay it and message you." else r.error
            if (r.ok) {
                // The response becomes the screen's data, so the new figures show without another
                // GET.
                j.value = r.json
                amt.value = ""
                note.value = ""
                st.refresh()
            }
            busy.value = false
        }
    PScreen("Income", "PARTNER", embedded, onClose, load.second && j.value == null, load.third) {
        // With no income object, the list holds only the header, spinner or error.
        if (income == null) return@PScreen
        incomeListContent(income, payout, team, profile, st, j, busy, note, confirm, amt, msg, ok, level, ctx, this)
    }
    confirm.value?.let { (kind, body) ->
        val text =
            (if (kind == "all") "Request " + money(income?.optDouble("available") ?: 0.0)
            else "Request \u20b9" + body.optString("amount")) + " to your verified bank account?"
        // Confirming clears confirm first, which removes the dialog, and then starts the POST.
        ConfirmDialog("Request a payout?", text, "Send request", {
            confirm.value = null
            send(body)
        }, { confirm.value = null })
    }
}

/** The income list: level and rest amount, period totals, the 14-day chart, payouts, requests, team. */
fun incomeListContent(
    income: JSONObject, payout: JSONObject?, team: JSONObject?, profile: JSONObject?, st: AppState,
    j: MutableState<JSONObject?>, busy: MutableState<Boolean>, note: MutableState<String>,
    confirm: MutableState<Pair<String, JSONObject>?>, amt: MutableState<String>, msg: MutableState<String?>,
    ok: MutableState<Boolean>, level: JSONObject?, ctx: Context, list: LazyListScope,
) = with(list) {
        // Order: level card, period stats, chart, payout card, past requests, then the team
        // invite.
        item { IncomeCardItem(profile, level, income) }
        item { IncomeStatsRow(income) }
        item { IncomeChartItem(income) }
        item { PartnerIncomeCardItem(payout, st, income, j, busy, note, confirm, amt, msg, ok).invoke(this) }
        item { PayoutRequestsItem(payout)(this) }
        item { InviteItem(team, income, ctx)(this) }
    }

/**
 * Delegates to fmtMoney with no change.
 */
fun money(v: Double): String = fmtMoney(v)

@Composable
fun PartnerMarketingScreen(st: AppState, embedded: Boolean = false, onClose: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // No salt is passed, so the assets load once for this path and are never refetched here.
    val load = rememberLoad(st, "$CARDS_API/me/partner/assets")
    val j = load.first
    val loading = load.second
    // An empty kind or topic means no filter on that field.
    val kind = remember { mutableStateOf("") }
    val cat = remember { mutableStateOf("") }
    val q = remember { mutableStateOf("") }
    val who = remember { mutableStateOf("") }
    val link = s(st.pov, "vanity", "link")

    // The raw loading flag is passed on, so the spinner shows for the whole load even though there
    // is no cached list.
    PScreen("Marketing library", "PARTNER", embedded, onClose, loading, load.third) {
        marketingListContent(j, loading, kind, cat, q, who, link, scope, st, ctx, this)
    }
}

// The landing page's photo picker result: a picked picture is uploaded as the partner's photo.
fun pagePhotoPicked(
    scope: CoroutineScope, st: AppState, ctx: Context, upBusy: MutableState<Boolean>, msg: MutableState<String?>,
    ok: MutableState<Boolean>, uri: Uri?,
) {
    // A cancelled picker gives null, and nothing is uploaded.
    if (uri == null) return
    scope.launch { uploadPickedPhoto(st, ctx, uri, upBusy, msg, ok) }
}

// Fill the {{link}} and {{name}} placeholders of a template.
fun partnerMarketingScreenFill(link: String, who: MutableState<String>, text: String): String {
        // A blank link becomes "[your link]" and a blank name becomes "friend".
        val lnk = link.ifBlank { "[your link]" }
        val nm = who.value.ifBlank { "friend" }
        var out = text
        // The pattern allows spaces inside the braces and any case, so "{{ Link }}" is matched
        // too. The link is replaced before the name. For example, "Hi {{name}}" with an empty name
        // gives "Hi friend".
        out = out.replace(Regex("\\{\\{\\s*link\\s*\\}\\}", RegexOption.IGNORE_CASE), lnk)
        out = out.replace(Regex("\\{\\{\\s*name\\s*\\}\\}", RegexOption.IGNORE_CASE), nm)
        return out
    }

// Count a use of this asset.
fun hit(scope: CoroutineScope, st: AppState, id: Int) {
        // The POST runs in the background and its result is ignored.
        scope.launch { Net.call("POST", "$CARDS_API/me/partner/assets/hit", st.token, JSONObject().put("id", id)) }
    }

/** The library list: filters by kind, topic and search, the items, then the link with its QR and share targets. */
fun marketingListContent(
    j: JSONObject?, loading: Boolean, kind: MutableState<String>, cat: MutableState<String>, q: MutableState<String>,
    who: MutableState<String>, link: String, scope: CoroutineScope, st: AppState, ctx: Context, content: LazyListScope,
) = with(content) {
        // Turns the items array into the list of objects that the filters and rows below work on.
        val list = items(j?.optJSONArray("items"))
        val kinds = j?.optJSONObject("kinds")
        val cats = j?.optJSONObject("cats")
        item { PostersNote() }
        item { MarketingKindsContent(list, kinds, kind)(this) }
        item { CategoryPillsContent(cats, cat) }
        item { SearchFieldContent(q) }
        item { Field(who.value, { who.value = it }, "Friend's name") }
        // Kind and topic must match exactly when set. The search text is found case-insensitively
        // in the title plus the body, so "loan" matches a body that contains "Loans". A search
        // made only of spaces filters nothing, because of isBlank.
        val shown =
            list.filter {
                (kind.value.isEmpty() || it.optString("kind") == kind.value) &&
                    (cat.value.isEmpty() || it.optString("cat") == cat.value) &&
                    (q.value.isBlank() || (it.optString("title") + " " + it.optString("body")).contains(q.value, ignoreCase = true))
            }
        // The empty note waits until loading ends, so it does not flash during the fetch.
        if (!loading && shown.isEmpty()) item { EmptyLibraryContent(list) }
        // Rows index into the filtered list. A missing cats object becomes an empty one.
        items(shown.size) { i -> PartnerMarketingItems(shown, link, who, cats ?: JSONObject(), scope, st, ctx)(this, i) }
        item { Text("Your link", fontWeight = FontWeight.Bold) }
        item {
            Card {
                Text(link)
                // openUrl receives the link exactly as shown, even when it is blank.
                PPill("Open", false) { openUrl(ctx, link) }
            }
        }
        item { PartnerMarketingShareButtons(ctx, link)(this) }
        item { PartnerMarketingQrItem(link)(this) }
    }

/** The library's filter rows for a loaded list: its kinds and its topics, each with its own choice. */
fun marketingFilterItems(list: List<JSONObject>, kinds: JSONObject?, cats: JSONObject?, content: LazyListScope) = with(content) {
    // Each row remembers a fresh choice of its own. That choice lives only in the item and does
    // not filter anything here.
    item { MarketingKindsContent(list, kinds, remember { mutableStateOf("") })(this) }
    item { CategoryPillsContent(cats, remember { mutableStateOf("") }) }
}

@Composable
fun PartnerPageScreen(st: AppState, onClose: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // All editor fields are read from pov once with no remember keys, so later pov changes do not
    // refresh unsaved edits.
    val pov = st.pov
    val pg = pov?.optJSONObject("page")
    val head = remember { mutableStateOf(pg?.optString("headline").orEmpty()) }
    val intro = remember { mutableStateOf(pg?.optString("intro").orEmpty()) }
    val role = remember { mutableStateOf(pg?.optString("role").orEmpty()) }
    // Three editable points shown on the page.
    val pts = remember { mutableStateListOf(*Array(3) { pg?.optJSONArray("points")?.optString(it).orEmpty() }) }
    // A missing or blank accent falls back to "orange", the name of the first pair below.
    val accent = remember { mutableStateOf(pg?.optString("accent")?.ifBlank { "orange" } ?: "orange") }
    val about = remember { mutableStateOf(pg?.optString("v_about").orEmpty()) }
    val howto = remember { mutableStateOf(pg?.optString("v_howto").orEmpty()) }
    val setup = remember { mutableStateOf(pg?.optString("v_setup").orEmpty()) }
    // A missing flag reads as false.
    val wa = remember { mutableStateOf(pg?.optBoolean("wa") ?: false) }
    val call = remember { mutableStateOf(pg?.optBoolean("call") ?: false) }
    val msg = remember { mutableStateOf<String?>(null) }
    val ok = remember { mutableStateOf(false) }
    // The photo upload and the page save keep separate busy flags, so one does not block the
    // other's controls.
    val upBusy = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    // This does the same thing as pagePhotoPicked: a cancelled pick is ignored, and a picked
    // picture is uploaded.
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) return@rememberLauncherForActivityResult
        scope.launch { uploadPickedPhoto(st, ctx, uri, upBusy, msg, ok) }
    }
    // Pairs of a colour name and a hex value, in the order the colour row shows them.
    val accents = listOf("orange" to "#fc6324", "blue" to "#3b82f6", "green" to "#16a34a", "purple" to "#9333ea", "pink" to "#db2777", "teal" to "#0d9488")
    PScreen("My landing page", "PARTNER", false, onClose) {
        // A missing pov is passed on as an empty object, so the item builders never receive null.
        pageEditorContent(pov ?: JSONObject(), pg, ctx, st, pick, scope, msg, pts, ok, busy, head, accents, intro, role, accent, about, howto, setup, wa, call, upBusy, this)
    }
}

/** The page editor list: link, photo, text, colour, videos, contact buttons, then save. */
fun pageEditorContent(
    pov: JSONObject, pg: JSONObject?, ctx: Context, st: AppState, pick: ManagedActivityResultLauncher<String, Uri?>,
    scope: CoroutineScope, msg: MutableState<String?>, pts: SnapshotStateList<String>, ok: MutableState<Boolean>,
    busy: MutableState<Boolean>, head: MutableState<String>, accents: List<Pair<String, String>>, intro: MutableState<String>,
    role: MutableState<String>, accent: MutableState<String>, about: MutableState<String>, howto: MutableState<String>,
    setup: MutableState<String>, wa: MutableState<Boolean>, call: MutableState<Boolean>, upBusy: MutableState<Boolean>,
    list: LazyListScope,
) = with(list) {
        // Order: link, photo, text, colour, videos, contact buttons, then the save area.
        item { PartnerPageItem(pg, pov, ctx)(this) }
        item { PartnerPageScreenPhotoItem(pov, st, pick, scope, upBusy)() }
        item { PartnerPageScreenTextItem(pts, head, role, intro)() }
        item { PartnerPageScreenColourItem(accents, accent)() }
        item { VideosItem(about, howto, setup) }
        item { ContactItem(wa, call) }
        item { PartnerPageSaveArea(st, scope, msg, ok, busy, pts, head, intro, role, accent, about, howto, setup, wa, call)(this) }
    }

@Composable
fun PartnerRewardsScreen(st: AppState, embedded: Boolean = false, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    var reload by remember { mutableIntStateOf(0) }
    val load = rememberLoad(st, "$CARDS_API/me/partner/rewards", reload)
    val loaded = load.first
    // Same pattern as the income screen: the first good load fills j, and the claim in rewardsItem
    // can replace it.
    val j = remember { mutableStateOf<JSONObject?>(null) }
    // An empty message means there is no label to show.
    val msg = remember { mutableStateOf("") }
    LaunchedEffect(loaded) { if (loaded != null) j.value = loaded }
    PScreen("Rewards", "PARTNER", embedded, onClose, load.second && j.value == null, load.third) {
        rewardsListContent(j, msg, st, scope, this)
    }
}

/** The rewards list: level card, the rewards with their claim, the levels, then the recognition wall. */
fun rewardsListContent(j: MutableState<JSONObject?>, msg: MutableState<String>, st: AppState, scope: CoroutineScope, list: LazyListScope) {
    with(list) {
        // With no data, the function returns and adds nothing, which leaves PScreen's spinner or
        // error alone.
        val r = j.value ?: return
        // When the rewards flag is off, only the notice is shown and levels, rewards and wall are
        // all skipped.
        if (!r.optBoolean("on")) {
            item { PartnerNoRewards() }
            return
        }
        val level = r.optJSONObject("level")
        // A missing level colour falls back to Orange through parseColor.
        val color = parseColor(level?.optString("color") ?: "")
        // The level colour is used for both the level card and each reward row.
        item { PartnerRewardsItem(level, color, r)(this) }
        item { RewardsHeader() }
        val rewards = items(r.optJSONArray("rewards"))
        // The levels item is still added when there are no rewards.
        if (rewards.isEmpty()) item { RewardsSoon() }
        // The last claim message sits above the reward rows.
        if (msg.value.isNotBlank()) item { rewardsLabel(msg.value) }
        items(rewards.size) { i -> rewardsItem(i, rewards, color, st, scope, j, msg) }
        item { rewardsLevelsItem(r) }
        val wall = items(r.optJSONArray("wall"))
        // The wall's header appears only when the wall has entries.
        if (wall.isNotEmpty()) {
            item { RecognitionHeader() }
            items(wall.size) { i -> wallItem(wall[i]) }
        }
    }
}

@Composable
fun PartnerSalesScreen(st: AppState, onClose: () -> Unit) {
    val po = st.pov
    // Sales and stats come from st.pov, so this screen makes no request.
    val sales = items(po?.optJSONArray("sales"))
    val stats = po?.optJSONObject("stats")
    PScreen("My sales", "PARTNER", false, onClose) {
        item { salesItem(stats) }
        item { PartnerSalesStatsLambda(stats, po)(this) }
        // The empty note is added next to the stat items, not in their place.
        if (sales.isEmpty()) item { PartnerNoSales() }
        items(sales.size) { i -> PartnerSalesItemLambda(sales)(this, i) }
    }
}

@Composable
fun Stat(label: String, value: String, sub: String = "", modifier: Modifier = Modifier) {
    Column(modifier.glass(RoundedCornerShape(20.dp)).padding(14.dp)) {
        Text(label, color = Muted, fontSize = 12.sp)
        Text(value, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        // The third line is drawn only when sub is not blank.
        if (sub.isNotBlank()) Text(sub, color = Muted, fontSize = 11.sp)
    }
}

// Parse a colour string like "#ff6324", falling back to the given colour.
fun parseColor(s: String, fallback: Color = Orange): Color {
    // Android's parseColor throws on text it cannot read, including "". Any exception returns the
    // fallback, so "#fc6324" gives that colour and "" gives Orange.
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
        // The query string is removed and the text after the last dot is kept, up to 5 characters.
        // For example, "…/poster.png?v=2" gives "png", and a name with no dot gives "", which
        // becomes "bin".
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
        // The toast appears only after enqueue returns without throwing.
        dm.enqueue(req)
        Toast.makeText(ctx, "Downloading to your Downloads folder", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        // Any failure, such as an unparsable URL or a missing service, hands the URL to openUrl
        // instead.
        openUrl(ctx, url)
    }
}

// Download a media URL to the cache, then open the system share sheet with that file.
// If the download fails, the caption (or the URL) is shared as plain text instead.
suspend fun shareFile(ctx: Context, url: String, caption: String) {
    // The network read and the file write run on the IO dispatcher, so the caller's thread is not
    // blocked.
    val file = withContext(Dispatchers.IO) {
        try {
            val dir = File(ctx.cacheDir, "updates").apply { mkdirs() }
            // A URL with no dot defaults to "jpg". The extension later decides the MIME type.
            val clean = url.substringBefore('?').substringAfterLast('.', "jpg").take(5)
            // The timestamp gives each share its own file, so a repeated share does not overwrite
            // one still in use.
            val dest = File(dir, "share-" + System.currentTimeMillis() + "." + clean)
            // use closes both streams even when the copy throws.
            URL(url).openStream().use { inp -> FileOutputStream(dest).use { out -> inp.copyTo(out) } }
            dest
        } catch (e: Exception) {
            null
        }
    }
    if (file == null) {
        // A blank caption shares the URL itself as text.
        shareText(ctx, caption.ifBlank { url })
        return
    }
    // getUriForFile throws unless a FileProvider with this authority covers the cache "updates"
    // folder.
    val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".files", file)
    val ext = file.name.substringAfterLast('.', "").lowercase(Locale.ROOT)
    // mp4 and webm are sent as video. Every other extension, including an unknown one, is sent as
    // image.
    val mime = if (ext in setOf("mp4", "webm")) "video/*" else "image/*"
    val intent =
        Intent(Intent.ACTION_SEND)
            .setType(mime)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, caption)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // NEW_TASK lets the chooser start from a context that is not an Activity.
    ctx.startActivity(Intent.createChooser(intent, "Share").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

@Composable
fun rememberLoad(st: AppState, path: String, salt: Int = 0): Triple<JSONObject?, Boolean, String?> {
    // The state is keyed on path, so a new path starts over with no data and loading set to true.
    var j by remember(path) { mutableStateOf<JSONObject?>(null) }
    var loading by remember(path) { mutableStateOf(true) }
    var err by remember(path) { mutableStateOf<String?>(null) }
    // A salt change reruns the call but does not set loading back to true. The old data and
    // loading false stay until the new result lands.
    LaunchedEffect(path, salt) {
        // Demo mode makes no request: loading ends and the data stays null.
        if (st.demo) {
            loading = false
            return@LaunchedEffect
        }
        val r = Net.call("GET", path, st.token)
        // A failure keeps any earlier data and only sets the error.
        if (r.ok) {
            j = r.json
            err = null
        } else err = if (r.code == 403) "This part is for approved partners." else r.error
        loading = false
    }
    // The order is data, loading, error, which callers read as first, second and third.
    return Triple(j, loading, err)
}

/** The bank screen blocks screenshots and screen recording until it is disposed. */
fun bankDisposableEffect(ctx: Context, scope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult {
    // This sets the same flag as the bank screen's inline effect. The returned disposable is built
    // on this window, which is null when ctx is not an Activity.
    val window = (ctx as? Activity)?.window
    window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    return ClearWindowFlagDisposable(window)
}
