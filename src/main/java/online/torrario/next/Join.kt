/*
 * Drives the join flow and the plan and legal screens around it. JoinScreen keeps the form in
 * remembered states and switches between three views: a plan list from loadPlans, the details form
 * once selectedPlanId is set, and a thank-you view once success is true. submitJoin checks the
 * fields in JOIN_FIELDS order, then consent, then plan, and only then posts to the service,
 * writing the outcome back into the same states the screen reads. PlanCard reuses loadPlans and
 * PlanOption to show the user's plan: startCheckout fetches a payment page, PayDialog shows it,
 * and each of its callbacks clears payPage first.
 */
package online.torrario.next

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Status text shown while a join request is in flight; the Apply button and the status colour both
 * compare against this exact string, so changing it here changes both.
 */
private const val SENDING = "Sending…"

// Labels of the required join fields, in the order submitJoin checks them.
private val JOIN_FIELDS = listOf("Business name", "Your name", "Email", "Phone", "City")

/** The plans the service offers; public, so it works signed out. An unreachable service gives none. */
suspend fun loadPlans(): List<PlanOpt> {
    val r = Net.call("GET", "/torrario-app/v1/plans")
    return items(r.json?.optJSONArray("plans")).map {
        // A missing price, price_nfc or was reads as 0.0, which for any non-negative price hides
        // both the NFC line and the struck-out price in PlanOption.
        PlanOpt(it.optString("key"), it.optString("name"), s(it, "tag"), s(it, "per"),
            it.optDouble("price", 0.0), it.optDouble("price_nfc", 0.0), it.optDouble("was", 0.0))
    }
}

fun selectPlan(plan: PlanOpt, selectedPlanId: MutableState<String?>) {
    // Setting a key moves JoinScreen from the plan list to the details form, because that screen
    // branches on selectedPlanId being null.
    selectedPlanId.value = plan.key
}

/** Typing into a join field clears the message left by the last attempt. */
fun onJoinTextInput(field: MutableState<String>, statusMessage: MutableState<String>, text: String) {
    field.value = text
    statusMessage.value = ""
}

/** The phone field keeps digits, spaces and plus signs only. */
fun onJoinTextEntry(field: MutableState<String>, statusMessage: MutableState<String>, text: String) {
    // For example, "+91 (98) 765-43" is stored as "+91 98 76543"; brackets and dashes are dropped,
    // not rejected.
    field.value = text.filter { it.isDigit() || it == ' ' || it == '+' }
    statusMessage.value = ""
}

/**
 * The check submitJoin makes, for a form holding only the first three fields: the first empty one
 * is marked in bad and named in statusMessage. Nothing is sent without a plan, so success stays
 * false and the result is null, as when submitJoin's check refuses.
 */
fun joinScreenForm(
    scope: CoroutineScope, business: MutableState<String>, ownerName: MutableState<String>, email: MutableState<String>,
    statusMessage: MutableState<String>, success: MutableState<Boolean>, bad: MutableIntState,
): Job? {
    // indexOfFirst gives -1 when all three are filled, and isBlank counts a field of only spaces
    // as empty. With business "Acme" and an empty name, empty is 1 and the message reads "Please
    // fill in Your name."
    val empty = listOf(business, ownerName, email).indexOfFirst { it.value.isBlank() }
    // Writing -1 clears the error outline on every field, since JoinScreen outlines only the field
    // whose index equals bad.
    bad.intValue = empty
    success.value = false
    // empty is at most 2 in this branch, so JOIN_FIELDS[empty] is always in range.
    statusMessage.value = if (empty >= 0) "Please fill in ${JOIN_FIELDS[empty]}." else "Pick a plan first."
    return null
}

/**
 * success and bad are fresh states held by nothing else, so of the three outcomes only
 * statusMessage reaches the caller, and the result is always null.
 */
fun submitJoinRequest(scope: CoroutineScope, business: MutableState<String>, statusMessage: MutableState<String>, ownerName: MutableState<String>, email: MutableState<String>) =
    joinScreenForm(scope, business, ownerName, email, statusMessage, mutableStateOf(false), mutableIntStateOf(-1))

/**
 * Checks the form and sends the application. An empty required field or a missing consent is
 * refused here (bad marks the field, statusMessage says why) and gives null; otherwise the
 * request job. When the service says the email already has an account, existingEmail keeps it.
 */
fun submitJoin(
    scope: CoroutineScope,
    state: AppState,
    hideKeyboard: () -> Any?,
    business: MutableState<String>,
    ownerName: MutableState<String>,
    email: MutableState<String>,
    phone: MutableState<String>,
    city: MutableState<String>,
    agree: MutableState<Boolean>,
    selectedPlanId: MutableState<String?>,
    existingEmail: MutableState<String>,
    statusMessage: MutableState<String>,
    success: MutableState<Boolean>,
    bad: MutableIntState,
): Job? {
    // The keyboard is hidden first, so it is gone whether the check refuses or the request is
    // sent.
    hideKeyboard()
    val fields = listOf(business, ownerName, email, phone, city)
    val empty = fields.indexOfFirst { it.value.isBlank() }
    // bad is written before the when, so a form that passes the field check resets it to -1 even
    // when consent or plan is what fails next.
    bad.intValue = empty
    val plan = selectedPlanId.value
    // Checks run in a fixed order and only the first failing one sets the message: missing fields
    // win over consent, and consent over a missing plan.
    when {
        empty >= 0 -> statusMessage.value = "Please fill in ${JOIN_FIELDS[empty]}."
        !agree.value -> statusMessage.value = "Please accept the terms to apply."
        plan == null -> statusMessage.value = "Pick a plan first."
        else -> {
            // Set before launch, so the Apply button is already disabled by the time the request
            // starts.
            statusMessage.value = SENDING
            // Text values are sent trimmed, and agree is sent as a literal true because this
            // branch is reached only with consent ticked.
            val body = JSONObject().put("business", business.value.trim()).put("name", ownerName.value.trim())
                .put("email", email.value.trim()).put("phone", phone.value.trim()).put("city", city.value.trim())
                .put("plan", plan).put("agree", true)
            // Only this branch returns the job; every refusal falls through to the null return
            // below.
            return scope.launch {
                val r = Net.call("POST", "/torrario-app/v1/join", state.token, body)
                // ignoreCase is true, so an error such as "Account exists" or "an account already
                // exists" keeps the trimmed email for the sign-in offer; success or any other
                // error clears it.
                existingEmail.value = if (!r.ok && r.error.orEmpty().contains("account", true)) email.value.trim() else ""
                // Success clears the status, which re-enables Apply, and flips JoinScreen to its
                // thank-you view; a failure shows the service error or the default text.
                if (r.ok) {
                    statusMessage.value = ""
                    success.value = true
                } else statusMessage.value = r.error ?: "Could not send your application."
            }
        }
    }
    return null
}

/** One plan to choose: name, tag, price per period, the old price struck out, the price with an NFC card. */
@Composable
private fun PlanOption(plan: PlanOpt, index: Int, current: Boolean, action: String?, onClick: () -> Unit) {
    // enter gets the list position, and the whole card is pressable, so a tap anywhere on it acts;
    // the current plan is tinted orange.
    Column(
        Modifier.fillMaxWidth().enter(index).glass(RoundedCornerShape(22.dp), tint = if (current) Orange else Color.Unspecified)
            .pressable(onClick).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(plan.name, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        if (plan.tag.isNotBlank()) Text(plan.tag, color = Muted, fontSize = 13.sp)
        Row(verticalAlignment = Alignment.Bottom) {
            Text(fmtMoney(plan.price), color = Cream, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            if (plan.per.isNotBlank()) Text(" / ${plan.per}", color = Muted, fontSize = 13.sp)
            // The old price is struck out only when higher: with was 999 and price 499 the
            // crossed-out figure appears, with was 0 it does not.
            if (plan.was > plan.price) Text("  " + fmtMoney(plan.was), color = Muted, fontSize = 13.sp, textDecoration = TextDecoration.LineThrough)
        }
        if (plan.priceNfc > 0) Text("${fmtMoney(plan.priceNfc)} with the NFC card", color = Muted, fontSize = 12.sp)
        // The current plan shows a label instead of the action chip; with action null, as on the
        // join list, no chip shows and only the card press acts.
        if (current) Text("Current plan", color = Amber, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        else if (action != null) Row { Chip(action, true, onClick) }
    }
}

/** Apply to join (signed out): pick a plan, then fill in the business and consent. */
@Composable
fun JoinScreen(state: AppState, plan: String?, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val focus = LocalFocusManager.current
    // null means the list is still loading, an empty list means loading returned nothing, and the
    // two are drawn differently below.
    var plans by remember { mutableStateOf<List<PlanOpt>?>(null) }
    val business = remember { mutableStateOf("") }
    val ownerName = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val city = remember { mutableStateOf("") }
    val agree = remember { mutableStateOf(false) }
    // Seeded from the plan argument, so a caller passing a key opens straight on the details form;
    // remember without a key ignores later changes to that argument.
    val selectedPlanId = remember { mutableStateOf(plan) }
    val existingEmail = remember { mutableStateOf("") }
    val statusMessage = remember { mutableStateOf("") }
    val success = remember { mutableStateOf(false) }
    // -1 marks no field in error; otherwise it is an index into JOIN_FIELDS.
    val bad = remember { mutableIntStateOf(-1) }
    // True while the terms view is open over the form.
    val legal = remember { mutableStateOf(false) }

    // Runs once when the screen enters composition, not on each recomposition.
    LaunchedEffect(Unit) { plans = loadPlans() }
    // Back steps from the form to the plans, and from there closes.
    BackHandler { if (selectedPlanId.value != null && !success.value) selectedPlanId.value = null else onClose() }

    // null while plans are loading or when the chosen key is not in the list, hence the fallbacks
    // to "plan" and to the raw key below.
    val chosen = plans?.firstOrNull { it.key == selectedPlanId.value }
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier.fillMaxSize().systemBarsPadding().verticalScroll(rememberScrollState()).padding(24.dp).imePadding(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // success is checked first, so the thank-you view wins even though selectedPlanId is
            // still set after sending.
            if (success.value) {
                Heading("APPLICATION SENT", "Thanks, ${ownerName.value.trim()}!")
                Text("We'll write to ${email.value.trim()} once your ${chosen?.name ?: "plan"} account is ready.", color = Cream, fontSize = 15.sp)
                TextButton(onClick = onClose, content = JoinButtonTexts.doneCloseText)
            } else if (selectedPlanId.value == null) {
                TextButton(onClick = onClose, content = JoinButtonTexts.closeText)
                Heading("JOIN TORRARIO", "Pick your plan")
                val list = plans
                if (list == null) CircularProgressIndicator(color = Orange)
                else if (list.isEmpty()) Text("Plans could not be loaded. Check your connection.", color = Amber, fontSize = 14.sp)
                else list.forEachIndexed { i, p -> PlanOption(p, i, false, null) { selectPlan(p, selectedPlanId) } }
            } else {
                TextButton(onClick = { selectedPlanId.value = null }, content = JoinButtonTexts.changePlanText)
                Heading("YOUR DETAILS", chosen?.name ?: selectedPlanId.value.orEmpty())
                // Keyboard types line up by index with JOIN_FIELDS and the field list below, so
                // Email gets the email keyboard and Phone the phone one.
                val kinds = listOf(KeyboardType.Text, KeyboardType.Text, KeyboardType.Email, KeyboardType.Phone, KeyboardType.Text)
                listOf(business, ownerName, email, phone, city).forEachIndexed { i, field ->
                    // The phone field (kind 1) filters what is typed; the others take it as it is.
                    val onText = remember(field) { JoinStringCallback(field, statusMessage, if (i == 3) 1 else 0) }
                    // isError compares this field's index with bad, so at most one field is
                    // outlined at a time.
                    OutlinedTextField(field.value, { onText.invoke(it) },
                        Modifier.fillMaxWidth(), label = { Text(JOIN_FIELDS[i]) }, isError = bad.intValue == i,
                        keyboardOptions = KeyboardOptions(keyboardType = kinds[i]), singleLine = true,
                        shape = RoundedCornerShape(16.dp), colors = fieldColors())
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Changing consent also clears the status, so a "Please accept the terms"
                    // message goes away once the box is ticked.
                    Checkbox(agree.value, { agree.value = it; statusMessage.value = "" },
                        colors = CheckboxDefaults.colors(checkedColor = Orange, uncheckedColor = Muted))
                    // Tapping the lead-in text toggles consent too, while the linked words beside
                    // it open the legal view instead.
                    Text("I agree to the ", color = Cream, fontSize = 13.sp, modifier = Modifier.clickable { agree.value = !agree.value; statusMessage.value = "" })
                    Text("Terms, Privacy & Refund", color = Amber, fontSize = 13.sp, fontWeight = FontWeight.Bold,
                        modifier = Modifier.clickable { legal.value = true })
                }
                // The sending notice is muted; any other message, such as a refusal or a service
                // error, shows in amber.
                if (statusMessage.value.isNotBlank()) Text(statusMessage.value, color = if (statusMessage.value == SENDING) Muted else Amber, fontSize = 13.sp)
                // An address that already has an account signs in instead of applying.
                if (existingEmail.value.isNotBlank()) TextButton(onClick = onClose) { Text("Sign in as ${existingEmail.value}", color = Amber) }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    TextButton(onClick = { selectedPlanId.value = null }, content = JoinButtonTexts.changePlanText)
                    // enabled is false while the status equals SENDING, which submitJoin sets
                    // before launching, so while that text shows a second tap cannot send the form
                    // again.
                    TextButton(
                        onClick = {
                            JoinFlowAction(scope, state, { focus.clearFocus() }, business, ownerName, email, phone, city,
                                agree, selectedPlanId, existingEmail, statusMessage, success, bad).invoke()
                        },
                        enabled = statusMessage.value != SENDING,
                        content = JoinButtonTexts.applyText
                    )
                }
            }
        }
        // Drawn after the Column inside the Box, so the legal view sits on top of the form while
        // legal is true.
        if (legal.value) JoinScreenLegalDismiss(legal)()
    }
}

/** The document chips of the legal screen. */
fun legalRowItem(docs: MutableState<JSONArray>, sel: MutableIntState, scope: LazyListScope) {
    // One chip per document, counted from docs at composition time; the empty array held before
    // loading gives no chips.
    scope.items(docs.value.length()) { i -> LegalScreenItemContent(docs, sel)(this, i) }
}

/** Terms, privacy and refund documents, as the service publishes them; works signed in or out. */
@Composable
fun LegalScreen(onClose: () -> Unit) {
    // Starts as an empty array, so doc below is null and only the spinner shows until the reply
    // arrives.
    val docs = remember { mutableStateOf(JSONArray()) }
    val sel = remember { mutableIntStateOf(0) }
    var loading by remember { mutableStateOf(true) }
    var err by remember { mutableStateOf<String?>(null) }
    // loading is cleared after either outcome, so on failure the spinner stops and err shows
    // instead.
    LaunchedEffect(Unit) {
        val r = Net.call("GET", "/torrario-app/v1/legal")
        // An ok reply without a docs array leaves the list empty rather than setting an error.
        if (r.ok) docs.value = r.json?.optJSONArray("docs") ?: JSONArray() else err = r.error
        loading = false
    }
    // optJSONObject gives null for an index past the end, so a selection out of range draws no
    // document.
    val doc = docs.value.optJSONObject(sel.intValue)
    Column(Modifier.fillMaxSize()) {
        SubHeader("Terms, Privacy & Refund", "LEGAL", onClose)
        LazyRow(contentPadding = PaddingValues(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            legalRowItem(docs, sel, this)
        }
        Column(
            Modifier.fillMaxSize().navigationBarsPadding().verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            if (loading) CircularProgressIndicator(color = Orange)
            err?.let { Text(it, color = Amber, fontSize = 14.sp) }
            if (doc != null) {
                Text(doc.optString("title"), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(doc.optString("body"), color = Cream, fontSize = 14.sp, lineHeight = 21.sp)
            }
        }
    }
}

/** Starts a checkout for a plan; the service answers with the payment page that PayDialog shows. */
fun startCheckout(
    key: String,
    scope: CoroutineScope,
    state: AppState,
    busy: MutableState<Boolean>,
    msg: MutableState<String>,
    payPage: MutableState<String?>,
): Job = scope.launch {
    // busy goes up and the old message is cleared before the request, so PlanCard shows a spinner
    // and no stale error.
    busy.value = true
    msg.value = ""
    val r = Net.call("POST", "/torrario-crm/v1/checkout", state.token, JSONObject().put("plan", key))
    val html = r.json?.optString("html").orEmpty()
    // Both conditions are needed: an ok reply without html falls to the error branch, and with no
    // error text the message becomes "Could not start the checkout."
    if (r.ok && html.isNotBlank()) payPage.value = html
    else msg.value = r.error ?: "Could not start the checkout."
    // Reset on both branches once the call returns.
    busy.value = false
}

/** The checkout page in a full-screen dialog; back or the page's cancel closes it. */
@Composable
fun PayDialog(html: String, onPaid: (String, String, String) -> Unit, onFail: (String) -> Unit, onCancel: () -> Unit) {
    val ctx: Context = LocalContext.current
    // usePlatformDefaultWidth false lets the payment page take the full screen width instead of
    // the dialog's default width.
    Dialog(onDismissRequest = onCancel, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // Keyed on html, so recompositions with the same page reuse one content object, with the
        // context and callbacks it was first built with; a new page builds a new one.
        remember(html) { PayDialogContent(ctx, onPaid, onFail, onCancel, html) }()
    }
}

/** Your plan, the plans to compare, and an upgrade through the checkout, verified by the service. */
@Composable
fun PlanCard(state: AppState) {
    val scope = rememberCoroutineScope()
    var plans by remember { mutableStateOf<List<PlanOpt>?>(null) }
    val busy = remember { mutableStateOf(false) }
    val msg = remember { mutableStateOf("") }
    val payPage = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) { plans = loadPlans() }

    // The user's plan key, compared with each offered plan to mark it current and to block
    // checkout for it.
    val current = s(state.plan, "key")
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Column(Modifier.fillMaxWidth().enter(0).glass(RoundedCornerShape(22.dp)).padding(16.dp)) {
            Kicker("YOUR PLAN")
            Text(s(state.plan, "name", "key").ifBlank { "No plan yet" }, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            val until = s(state.plan, "until", "expires_at")
            if (until.isNotBlank()) Text("Renews $until", color = Muted, fontSize = 13.sp)
        }
        if (msg.value.isNotBlank()) Text(msg.value, color = Amber, fontSize = 14.sp)
        if (busy.value) CircularProgressIndicator(color = Orange)
        val list = plans
        // Same loading states as the join list: a spinner while null, a notice when empty.
        if (list == null) CircularProgressIndicator(color = Orange)
        else if (list.isEmpty()) Text("Plans could not be loaded. Check your connection.", color = Amber, fontSize = 14.sp)
        else list.forEachIndexed { i, p ->
            PlanOption(p, i + 1, p.key == current, "Upgrade") {
                // Tapping the current plan, or any plan while a checkout is starting, does
                // nothing.
                if (p.key != current && !busy.value) startCheckout(p.key, scope, state, busy, msg, payPage)
            }
        }
    }
    // The dialog shows while payPage holds a page; every callback clears it first, which closes
    // the dialog, and onPaid then hands its three values to planCardVerify in a new coroutine.
    payPage.value?.let { html ->
        PayDialog(
            html,
            onPaid = { order, payment, signature ->
                payPage.value = null
                scope.launch { planCardVerify(order, payment, signature, state, busy, msg) }
            },
            onFail = { m -> payPage.value = null; msg.value = m },
            onCancel = { payPage.value = null }
        )
    }
}
