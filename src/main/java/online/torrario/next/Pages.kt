/*
 * Builds the main tabs and sub-pages as lazy lists and shares the PagesKt facade class with the
 * partner tabs' file. Each composable reads AppState, takes what it needs from the Compose context
 * (context, coroutine scope, remembered state) and passes a LazyListScope to a plain builder
 * function that adds the rows. SubScreen turns an overlay key of the form "sub:<key>" into a
 * header and a page, and closeOverlay clears that key to go back. Network actions run in
 * coroutines from rememberCoroutineScope and, where the screen must change afterwards, end with
 * st.refresh() or st.signOut(). PlayerDialog plays a film through ExoPlayer when it has an mp4
 * file and otherwise through the YouTube embed page in a WebView.
 */
@file:JvmName("PagesKt")
@file:JvmMultifileClass

package online.torrario.next

import android.annotation.SuppressLint
import android.content.Context
import android.view.TextureView
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import org.json.JSONObject
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.drawscope.DrawScope

// ── Lists shared by the tabs and the sub-pages ──

/** The scrolling body of a tab, between the top bar and the bottom bar. */
@Composable
fun TabList(content: LazyListScope.() -> Unit) {
    // Horizontal padding is 18dp, with 8dp on top and 24dp below the last row, and every item is
    // 12dp from the next. The caller's builder lambda is handed to LazyColumn unchanged, so it
    // runs whenever the list is rebuilt.
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(18.dp, 8.dp, 18.dp, 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content
    )
}

/** The scrolling body of a sub-page, under its header. */
@Composable
fun SubList(content: LazyListScope.() -> Unit) {
    // Unlike TabList, this adds the navigation bar inset and 40dp at the bottom, so the last row
    // of a sub-page clears the system bar.
    LazyColumn(
        Modifier.fillMaxSize().navigationBarsPadding(),
        contentPadding = PaddingValues(20.dp, 4.dp, 20.dp, 40.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content
    )
}

// ── Leads (tab 1) ──

@Composable
fun LeadsTab(st: AppState) {
    // Handed to leadsTabItems for each lead row.
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // 0 = All, 1 = New, 2 = Read (LeadsTabFilterChip's labels).
    val filter = remember { mutableStateOf(0) }
    // A lead is new until the service gives it a read_at; s() reads a JSON null as blank.
    val isUnread: (JSONObject) -> Boolean = { s(it, "read_at").isBlank() }
    // Counted over all leads and not over the filtered list, so the header count stays the same
    // when the filter changes. For example, with 5 leads of which 2 have no read_at, unread is 2,
    // "New" shows those 2 and "Read" shows the other 3.
    val unread = st.leads.count(isUnread)
    // Any filter value other than 1 or 2 falls back to the full list.
    val list = when (filter.value) {
        1 -> st.leads.filter(isUnread)
        2 -> st.leads.filterNot(isUnread)
        else -> st.leads
    }
    TabList {
        item { LeadsTabHeaderItem(st, unread)(this) }
        item { LeadsTabFilterRow(filter)(this) }
        // The empty item also shows when leads exist but none match the filter, for example "New"
        // when every lead has a read_at.
        if (list.isEmpty()) item(content = LeadsEmptyItem.content)
        else items(list.size, itemContent = leadsTabItems(list, ctx, st, scope, isUnread))
    }
}

// ── Stats (tab 2) ──

@Composable
fun StatsTab(st: AppState) {
    // StatsDaysSelect only stores the window; the stats for it are fetched here.
    LaunchedEffect(st.statsDays) { st.loadStats() }
    // st.stats may be null before the first load, so every read below uses the nullable chain.
    val stats = st.stats
    val daily = items(stats?.optJSONArray("daily"))
    // views and labels are both mapped from the same daily entries, so index i in each refers to
    // the same day.
    val views = daily.map { it.optInt("view") }
    val labels = daily.map { s(it, "date") }
    val sources = items(stats?.optJSONArray("sources"))
    // Country codes get their names in the phone's language; the list is sorted by that name.
    val countryNames = JSONObject()
    val byCountry = items(stats?.optJSONArray("countries"))
    // Locale("", code).displayCountry gives the country's name in the phone's default language.
    // The map is keyed by code, so a code that appears twice just writes the same name again.
    byCountry.forEach { countryNames.put(s(it, "code"), Locale("", s(it, "code")).displayCountry) }
    // Each entry's code is passed to CountryNameComparator, which is given the code-to-name map
    // built above.
    val countries = byCountry.sortedWith(compareBy(CountryNameComparator(countryNames)) { s(it, "code") })
    TabList { statsTabContent(views, labels, sources, countries, st, countryNames, this) }
}

/** Header, window chips, totals, then the charts and breakdowns of st.stats. */
fun statsTabContent(
    views: List<Int>,
    labels: List<String>,
    sources: List<JSONObject>,
    countries: List<JSONObject>,
    st: AppState,
    countryNames: JSONObject,
    list: LazyListScope
) {
    // When stats or its totals are missing, all three totals are 0, and that leads to the empty
    // state below.
    val tot = st.stats?.optJSONObject("totals")
    val totals = listOf("Views" to (tot?.optInt("view") ?: 0), "Clicks" to (tot?.optInt("click") ?: 0), "Saves" to (tot?.optInt("save") ?: 0))
    // Header, window chips and totals are added before the empty check, so the user can still
    // switch the window when a period has no data.
    list.item(content = StatsHeader.content)
    list.item {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A tap calls the function returned by StatsDaysSelect. Changing st.statsDays restarts
            // the LaunchedEffect in StatsTab, which loads the stats again.
            items(listOf(7, 30, 90)) { days ->
                Chip("$days days", st.statsDays == days) { StatsDaysSelect(st, days)() }
            }
        }
    }
    list.item {
        // The enter positions 1 to 5 go down the page in order.
        Row(Modifier.fillMaxWidth().enter(1), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            totals.forEach { (label, value) ->
                Column(Modifier.weight(1f).glass(RoundedCornerShape(22.dp)).padding(14.dp)) {
                    AnimNumber(value)
                    Text(label, color = Muted, fontSize = 12.sp)
                }
            }
        }
    }
    // All three totals at 0 (for example 0 views, 0 clicks and 0 saves) ends the list after the
    // totals row, so no chart or breakdown is drawn.
    if (totals.all { it.second == 0 }) {
        list.item(content = StatsEmptyItem.content)
        return
    }
    // An area chart needs at least two points, so a window with one day of data skips it. Because
    // labels has the same size as views, first() and last() cannot fail here.
    if (views.size >= 2) list.item {
        Column(Modifier.fillMaxWidth().enter(2).glass(RoundedCornerShape(24.dp)).padding(16.dp)) {
            Kicker("VIEWS BY DAY")
            AreaChart(views, Modifier.fillMaxWidth().height(150.dp).padding(top = 10.dp))
            Row(Modifier.fillMaxWidth().padding(top = 4.dp)) {
                // The first label takes the spare width, which pushes the last label to the right
                // edge under the chart's end.
                Text(labels.first(), Modifier.weight(1f), color = Muted, fontSize = 11.sp)
                Text(labels.last(), color = Muted, fontSize = 11.sp)
            }
        }
    }
    list.item {
        Column(Modifier.fillMaxWidth().enter(3).glass(RoundedCornerShape(24.dp)).padding(16.dp)) {
            Kicker("VIEWS, CLICKS, SAVES")
            // Values and labels are passed in the same order as totals: Views, Clicks, Saves.
            Bars3D(totals.map { it.second }, totals.map { it.first }, Modifier.fillMaxWidth().height(140.dp).padding(top = 10.dp))
            Row(Modifier.fillMaxWidth().padding(top = 6.dp)) {
                totals.forEach { (label, _) -> Text(label, Modifier.weight(1f), color = Muted, fontSize = 11.sp) }
            }
        }
    }
    if (sources.isNotEmpty()) list.item {
        // Each row gets its own count together with the shared total, for example n = 30 of total
        // = 120, and its index i.
        val total = sources.sumOf { it.optInt("n") }
        Column(Modifier.fillMaxWidth().enter(4).glass(RoundedCornerShape(24.dp)).padding(16.dp)) {
            Kicker("WHERE VIEWS CAME FROM")
            sources.forEachIndexed { i, src -> BarRow(s(src, "label"), src.optInt("n"), total, i) }
        }
    }
    if (countries.isNotEmpty()) list.item {
        val total = countries.sumOf { it.optInt("n") }
        Column(Modifier.fillMaxWidth().enter(5).glass(RoundedCornerShape(24.dp)).padding(16.dp)) {
            Kicker("COUNTRIES")
            // A code with no name in the map (for example a blank code) is shown as the raw code.
            countries.forEachIndexed { i, c -> BarRow(countryNames.optString(s(c, "code")).ifBlank { s(c, "code") }, c.optInt("n"), total, i) }
        }
    }
}

/** The window chips of the Stats tab: 7, 30 or 90 days. */
fun statsDaysRow(st: AppState, row: LazyListScope) {
    // The same three windows as the inline chip row in statsTabContent. A chip is marked selected
    // when its value equals st.statsDays.
    row.items(listOf(7, 30, 90)) { days ->
        Chip("$days days", st.statsDays == days) { StatsDaysSelect(st, days)() }
    }
}

// ── More (tab 3) ──

@Composable
fun MoreTab(st: AppState) {
    val scope = rememberCoroutineScope()
    // A fresh counter starting at 0 is made each time the list builder runs, and the rows take
    // their entry positions from it.
    TabList { moreTabContent(Ref.IntRef(), st, scope, this) }
}

/** The More menu; every row takes the next entry position from the shared counter. */
fun moreTabContent(n: Ref.IntRef, st: AppState, scope: CoroutineScope, list: LazyListScope) {
    // Rows read and increment n.element when they compose, not when the item is added, so
    // positions follow composition order.
    list.item(content = MyCardKicker.content)
    list.item { MoreTabEdit(st, n) }
    list.item { MoreTabShareQr(st, n) }
    list.item { MoreTabTapShare(st, n) }
    list.item { MoreTabPlan(st, n) }
    list.item { MoreTabNotifications(st, n) }
    list.item(content = MoreToolsKicker)
    // One row per entry in TOOLS, in list order.
    TOOLS.forEach { tool -> list.item { MoreTabTool(tool, st, n) } }
    list.item(content = MoreHelpKicker)
    list.item { MoreTabTappy(st, n) }
    // Keys that start with "sub:" are routed by SubScreen. "perms" and "legal" are separate
    // overlay values.
    list.item { MenuRow("Tutorials", "", n.element++) { st.overlay = "sub:learn" } }
    list.item { MenuRow("Permissions", "", n.element++) { st.overlay = "perms" } }
    list.item { MenuRow("Settings & help", "", n.element++) { st.overlay = "sub:settings" } }
    list.item { MenuRow("Account & devices", "", n.element++) { st.overlay = "sub:devices" } }
    list.item { MenuRow("Terms, Privacy & Refund", "", n.element++) { st.overlay = "legal" } }
    list.item { MoreTabUpdate(st, n) }
    list.item { MoreTabSignOut(st, n, scope) }
}

/** Sign out from a More menu: the service forgets the device first, except in the demo. */
fun launchSignOut(scope: CoroutineScope, st: AppState) {
    // Logout is sent while st.token is still set, and signOut runs next no matmatter what the
    // request returns. In the demo no request is sent.
    scope.launch {
        if (!st.demo) Net.call("POST", "/torrario-app/v1/logout", st.token)
        st.signOut()
    }
}

// ── Sub-screen router (overlay "sub:<key>") ──

@Composable
fun SubScreen(st: AppState, key: String) {
    // An unknown key uses the key itself as the title with a blank kicker. The second when below
    // has no else branch, so such a page has a header and no body.
    val (title, kick) = when (key) {
        "notif" -> "Notifications" to "UPDATES"
        "devices" -> "Account & devices" to "ACCOUNT"
        "settings" -> "Settings & help" to "SETTINGS"
        "tappy" -> "Tappy assistant" to "HELP"
        "learn" -> "Tutorials" to "LEARN"
        "rates" -> "Commission rates" to "PARTNER"
        "share" -> "Share & QR" to "MY CARD"
        "tap" -> "Tap to share" to "MY CARD"
        "plan" -> "Your plan" to "PLANS"
        else -> key to ""
    }
    Column(Modifier.fillMaxSize()) {
        // The header's back action clears the overlay, which shows the shell again.
        SubHeader(title, kick) { closeOverlay(st) }
        when (key) {
            "notif" -> NotifSub(st)
            "devices" -> DevicesSub(st)
            "settings" -> SettingsSub(st)
            "tappy" -> TappySub(st)
            "learn" -> LearnSub(st)
            "rates" -> RatesSub(st)
            "share" -> ShareSub(st)
            "tap" -> TapShareSub(st)
            "plan" -> SubList { subScreenListContent(st, this) }
        }
    }
}

/** Back from any sub-page: the shell shows again. */
fun closeOverlay(state: AppState) {
    // null means no overlay is open.
    state.overlay = null
}

/** The plan page: the shared plan card. */
fun subScreenListContent(st: AppState, list: LazyListScope) {
    // Wraps the single plan card item for the "plan" key.
    list.item { SubScreenPlanCardItem(st) }
}

/** The Share & QR page's list: the code, the link header, the link actions and a tip. */
fun shareSubContent(url: String, ctx: Context, list: LazyListScope) {
    // Each of these helpers returns item content, which is then applied to this item's scope.
    list.item { ShareQrItem(url)(this) }
    list.item { ShareLinkHeader() }
    list.item { ShareActionsItem(ctx, url)(this) }
    list.item(content = ShareTipItem)
}

/** The Leads filter chips (0 = All, 1 = New, 2 = Read) over an int state. */
fun leadsFilterRow(filter: MutableIntState, list: LazyListScope) {
    // Chip i is selected when filter.intValue equals i, and a tap stores i.
    list.items(3) { i -> Chip(listOf("All", "New", "Read")[i], filter.intValue == i) { filter.intValue = i } }
}

// ── Notices (sub:notif) ──

@Composable
fun NotifSub(st: AppState) {
    val scope = rememberCoroutineScope()
    SubList { notifSubContent(st, scope, this) }
}

fun notifSubContent(st: AppState, scope: CoroutineScope, list: LazyListScope) {
    // The button is offered only while st.unread is above 0.
    if (st.unread > 0) list.item { NotifSubMarkAllRead(st, scope) }
    if (st.notices.isEmpty()) list.item(content = NoNoticesItem)
    else list.items(st.notices.size) { i -> NotifSubItem(st, i) }
}

/** "Mark all read": one request marks every notice read, then the data is read again. */
fun launchMarkAllRead(scope: CoroutineScope, st: AppState) {
    scope.launch {
        // The body {"all": true} asks for every notice to be marked. refresh then reloads notices
        // and unread, so the button goes away once unread drops to 0.
        Net.call("POST", "/torrario-app/v1/notices/read", st.token, JSONObject().put("all", true))
        st.refresh()
    }
}

// ── Signed-in devices (sub:devices) ──

@Composable
fun DevicesSub(st: AppState) {
    val scope = rememberCoroutineScope()
    val devs = remember { mutableStateOf<List<JSONObject>>(emptyList()) }
    // Bumped by deleteDevice, so the list is read again after a removal.
    val load = remember { mutableIntStateOf(0) }
    // Keyed on the counter, so each bump re-runs the fetch. In the demo the list stays empty, and
    // a failed request keeps the previous list.
    LaunchedEffect(load.intValue) {
        if (st.demo) return@LaunchedEffect
        val r = Net.call("GET", "/torrario-app/v1/devices", st.token)
        if (r.ok) devs.value = items(r.json?.optJSONArray("devices"))
    }
    SubList { devicesSubListContent(st, devs, scope, load, this) }
}

fun devicesSubListContent(
    st: AppState,
    devs: MutableState<List<JSONObject>>,
    scope: CoroutineScope,
    load: MutableIntState,
    list: LazyListScope
) {
    // The account card comes first, then the kicker, then one row per device.
    list.item { DevicesSubItem(st) }
    list.item(content = SignedInPhonesKicker)
    list.items(devs.value.size) { i -> DevicesSubListItem(scope, st, load, devs, i) }
    // Also true when the list is empty, so the "no other phones" item shows even before the first
    // load or in the demo.
    if (devs.value.none { !it.optBoolean("current") }) list.item { DevicesSubNoPhonesItem(st) }
}

// ── Settings and help (sub:settings) ──

@Composable
fun SettingsSub(st: AppState) {
    val ctx = LocalContext.current
    SubList { settingsSubContent(st, ctx, this) }
}

fun settingsSubContent(st: AppState, ctx: Context, list: LazyListScope) {
    // One counter is shared by the site links, legal and update rows of this page.
    val n = Ref.IntRef()
    list.item(content = AppInfoItem)
    list.item(content = AppearanceItem)
    // Each title is paired with the site path its row opens.
    listOf("Help centre" to "/help", "Contact us" to "/contact").forEach { (title, path) ->
        list.item { SettingsSiteLinkItem(title, n, ctx, path)(this) }
    }
    list.item { SettingsLegalItem(n, st)(this) }
    list.item { SettingsUpdateRowItem(st, n)(this) }
}

// ── Tappy and the help guides (sub:tappy) ──

@Composable
fun TappySub(st: AppState) {
    val ctx = LocalContext.current
    // Index of the open guide, -1 for none.
    val open = remember { mutableStateOf(-1) }
    SubList {
        item { TappyIntro() }
        // The open state is shared by all guide cards, so at most one index is open at a time.
        items(st.guides.size) { i -> TappySubGuideItem(st, open, i) }
        item { TappySubSupportItem(ctx) }
    }
}

/** The Tappy page's list: the intro, one card per help guide (open holds the open one), then support. */
fun tappySubContent(st: AppState, open: MutableState<Int>, ctx: Context, list: LazyListScope) {
    list.item { TappyIntro() }
    list.items(st.guides.size) { i -> TappySubGuideItem(st, open, i) }
    list.item { TappySubSupportItem(ctx) }
}

// ── Learn videos (sub:learn) ──

@Composable
fun LearnSub(st: AppState) {
    // LEARN must have at least one section, because learn[sec.intValue] reads index 0 on first
    // show.
    val learn = ContentKt.getLEARN()
    // Index of the section shown. It is reset only when the page leaves composition.
    val sec = remember { mutableIntStateOf(0) }
    // A non-null value opens PlayerDialog, and closing it stores null.
    val playing = remember { mutableStateOf<Video?>(null) }
    val section = learn[sec.intValue]
    SubList {
        item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(learn.size) { i -> Chip(learn[i].label, sec.intValue == i) { sec.intValue = i } }
            }
        }
        item {
            Column(Modifier.enter(0)) {
                Kicker(section.kick)
                Text(section.lede, Modifier.padding(top = 4.dp), color = Muted, fontSize = 13.sp, lineHeight = 19.sp)
            }
        }
        // The numbering starts at 1 because the section's kicker row above uses enter(0).
        items(section.videos.size) { i ->
            VideoCard(section.videos[i], i + 1) { playing.value = section.videos[i] }
        }
    }
    // Placed outside SubList, so the dialog is composed over the page and not as a list row.
    playing.value?.let { v -> PlayerDialog(v) { playing.value = null } }
}

/** The section chips of the Learn page; a tap shows that section. */
fun learnRowContent(sec: MutableIntState, list: LazyListScope) {
    val learn = ContentKt.getLEARN()
    // Same chips as the inline row in LearnSub, and a tap stores the section index.
    list.items(learn.size) { i -> Chip(learn[i].label, sec.intValue == i) { sec.intValue = i } }
}

/** The Learn page's list: the section chips, the section's kicker and line, then its films. */
fun sectionItems(section: Section, sec: MutableIntState, playing: MutableState<Video?>, list: LazyListScope) {
    // Items follow the same order as LearnSub's inline list.
    list.item { LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { learnRowContent(sec, this) } }
    list.item {
        Column(Modifier.enter(0)) {
            Kicker(section.kick)
            Text(section.lede, Modifier.padding(top = 4.dp), color = Muted, fontSize = 13.sp, lineHeight = 19.sp)
        }
    }
    // Each film's card opens the player with that film.
    list.items(section.videos.size) { i -> VideoCard(section.videos[i], i + 1) { playing.value = section.videos[i] } }
}

/** One film: a play badge, its title, line and length. */
@Composable
fun VideoCard(v: Video, index: Int, onClick: () -> Unit) {
    // The whole row is the tap target. Padding comes after pressable, so the padded area also
    // responds.
    Row(
        Modifier.fillMaxWidth().enter(index).glass(RoundedCornerShape(22.dp)).pressable(onClick).padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.size(52.dp).clip(CircleShape).background(Orange), contentAlignment = Alignment.Center) {
            // The triangle runs from 20% of the width at the top to the middle of the right edge,
            // then to 20% at the bottom. On the 18dp canvas that gives a tip at 18dp and a back
            // edge at 3.6dp.
            Canvas(Modifier.size(18.dp)) {
                val play = Path()
                play.moveTo(size.width * 0.2f, 0f)
                play.lineTo(size.width, size.height / 2)
                play.lineTo(size.width * 0.2f, size.height)
                play.close()
                drawPath(play, Color.White)
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(v.title, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(v.text, color = Muted, fontSize = 12.sp, lineHeight = 17.sp)
        }
        // Shown as given, with no parsing of the length.
        Text(v.mins, Modifier.padding(start = 8.dp), color = Amber, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}

/** The play triangle on a film's badge. */
fun drawPlayBadge(scope: DrawScope) {
    // The same triangle as in VideoCard, drawn on whichever DrawScope is passed in.
    val play = Path()
    play.moveTo(scope.size.width * 0.2f, 0f)
    play.lineTo(scope.size.width, scope.size.height / 2)
    play.lineTo(scope.size.width * 0.2f, scope.size.height)
    play.close()
    scope.drawPath(play, Color.White)
}

// ── Player dialog: ExoPlayer for a film file, the YouTube player page for an id ──

@Composable
fun PlayerDialog(video: Video, onClose: () -> Unit) {
    // With the platform width turned off, the dialog spans the screen apart from the 14dp padding.
    // Dismissing it calls onClose, just like the Close text.
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(Modifier.fillMaxWidth().padding(14.dp).glass(RoundedCornerShape(24.dp)).background(Ink.copy(alpha = 0.9f)).padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(video.title, Modifier.weight(1f), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text("Close", Modifier.pressable(onClose).padding(8.dp), color = Amber, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
            // The 16:9 box is black, so the area stays dark until the film or the page draws.
            Box(Modifier.padding(top = 10.dp).fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(16.dp)).background(Color.Black)) {
                val mp4 = video.mp4
                // An mp4 file wins over a YouTube id whenever both are set.
                if (mp4 != null) {
                    val ctx = LocalContext.current
                    // remember(mp4) keeps one player per file. prepare followed by playWhenReady
                    // starts playback as soon as the media is ready.
                    val player = remember(mp4) {
                        ExoPlayer.Builder(ctx).build().apply {
                            setMediaItem(MediaItem.fromUri(mp4))
                            prepare()
                            playWhenReady = true
                        }
                    }
                    // PlayerCallback with mode 0 is used as the effect and with mode 1 as the view
                    // factory, and the casts only make it fit each parameter type. The effect is
                    // keyed on player, so it restarts when a new player is built.
                    @Suppress("UNCHECKED_CAST")
                    DisposableEffect(player, effect = PlayerCallback(player, 0) as DisposableEffectScope.() -> DisposableEffectResult)
                    @Suppress("UNCHECKED_CAST")
                    AndroidView(factory = PlayerCallback(player, 1) as (Context) -> View, modifier = Modifier.fillMaxSize())
                } else {
                    // onRelease destroys the WebView when it leaves composition, for example when
                    // the dialog closes.
                    AndroidView(factory = { c -> createVideoWebView(video, c) }, modifier = Modifier.fillMaxSize(), onRelease = ::destroyWebView)
                }
            }
            Text(video.text, Modifier.padding(top = 10.dp), color = Muted, fontSize = 13.sp, lineHeight = 19.sp)
        }
    }
}

/** Releases the player when the dialog leaves. */
fun playerDisposableEffect(player: ExoPlayer, scope: DisposableEffectScope): DisposableEffectResult =
    scope.onDispose { player.release() }

/** The surface the player draws the film on. */
fun createPlayerView(player: ExoPlayer, ctx: Context): View {
    // Passed to the player so the video frames draw on this view.
    val view = TextureView(ctx)
    player.setVideoTextureView(view)
    return view
}

/** The embedded YouTube player for the video's id. */
@SuppressLint("SetJavaScriptEnabled")
fun createVideoWebView(video: Video, ctx: Context): WebView {
    val web = WebView(ctx)
    // The embed page needs JavaScript to play. Turning off the gesture rule lets autoplay=1 start
    // without a tap.
    web.settings.javaScriptEnabled = true
    web.settings.mediaPlaybackRequiresUserGesture = false
    web.webChromeClient = WebChromeClient()
    // playsinline=1 keeps playback inside the 16:9 box. video.yt is placed into the URL as it is.
    web.loadUrl("https://www.youtube.com/embed/${video.yt}?autoplay=1&playsinline=1")
    return web
}

fun destroyWebView(web: WebView) {
    // Called through onRelease in PlayerDialog.
    web.destroy()
}

// ── Commission rates (sub:rates) ──

@Composable
fun RatesSub(st: AppState) {
    // A missing overview or a missing rates object arrives as null, which shows the unavailable
    // item.
    SubList { ratesListContent(st.pov?.optJSONObject("rates"), this) }
}

/** One row per plan in the partner overview's rates, or a pointer to the website. */
fun ratesListContent(rates: JSONObject?, list: LazyListScope) {
    // Only keys whose values are objects are kept, in the order keys() returns them. For example,
    // {"basic":{...},"note":"x"} gives ["basic"].
    val keys = rates?.keys()?.asSequence()?.toList().orEmpty().filter { rates?.optJSONObject(it) != null }
    if (rates == null || keys.isEmpty()) {
        list.item(content = RatesUnavailableItem.content)
        return
    }
    // i is the row's position, and getJSONObject cannot fail here because the filter kept only
    // object values.
    keys.forEachIndexed { i, k -> list.item { RatesSubItem(i, rates.getJSONObject(k))(this) } }
    // The hold note follows the last rate row and appears only when rates exist.
    list.item(content = CommissionHoldNote.content)
}

// ── Info page: label/value rows, a note and a link to the website ──

@Composable
fun InfoSub(rows: List<Pair<String, String>>, note: String, webPath: String) {
    val ctx = LocalContext.current
    SubList {
        // The rows come first, in the order given.
        items(rows.size) { i -> InfoSubRowsItem(rows)(this, i) }
        // A blank note or a blank webPath leaves its item out.
        if (note.isNotBlank()) item { InfoSubNoteItem(note)(this) }
        if (webPath.isNotBlank()) item { InfoSubWebsiteButton(ctx, webPath)(this) }
    }
}

/** The info page's list: one card per label/value row, the note, then the website button. */
fun infoSubContent(rows: List<Pair<String, String>>, note: String, ctx: Context, webPath: String, list: LazyListScope) {
    // The same list as InfoSub, built on an explicit scope.
    list.items(rows.size) { i -> InfoSubRowsItem(rows)(this, i) }
    if (note.isNotBlank()) list.item { InfoSubNoteItem(note)(this) }
    if (webPath.isNotBlank()) list.item { InfoSubWebsiteButton(ctx, webPath)(this) }
}

// ── Partner tabs (EarnTab, PartnerMoreTab): see PagesPartner.kt ──

/** An action tile's drawn glyph, in the brand orange (ActionTile's Canvas). */
fun drawActionBackground(icon: androidx.compose.ui.graphics.drawscope.DrawScope.(Color) -> Unit, scope: androidx.compose.ui.graphics.drawscope.DrawScope) = scope.icon(Orange)
