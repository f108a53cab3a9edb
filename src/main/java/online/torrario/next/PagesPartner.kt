@file:JvmName("PagesKt")
@file:JvmMultifileClass

package online.torrario.next

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// ── Partner tabs: Earn (tab 10) and the partner More menu (tab 13) ──

/** The partner's earnings: payable amount, link, counts and the recent sales from st.pov. */
@Composable
fun EarnTab(st: AppState) {
    val ctx = LocalContext.current
    val ov = st.pov
    TabList {
        item(content = EarningsHeader)
        // No overview yet: a spinner while loading, else the way to become a partner.
        if (ov == null) {
            if (st.loading) item(content = EarnLoadingItem) else item { EarnTabPartner(JSONObject(), ctx)(this) }
            return@TabList
        }
        // A partner whose application is pending or closed sees its state instead of earnings.
        if (ov.optString("state") in listOf("applied", "blocked", "declined")) {
            item { EarnTabPartner(ov, ctx)(this) }
            return@TabList
        }
        item { EarnTabPayout(ov)(this) }
        item { EarnTabCopyLinks(s(ov, "vanity", "link"), ctx)(this) }
        item { EarnTabStats(ov)(this) }
        item(content = RecentSalesKicker)
        val sales = items(ov.optJSONArray("sales"))
        if (sales.isEmpty()) item { PartnerNoSales() }
        items(sales.size) { i -> EarnTabSalesItem(sales)(this, i) }
    }
}

/** A whole number read along a path of keys, e.g. pnum(ov, "stats", "paid"); 0 when any step is missing. */
fun pnum(o: JSONObject?, vararg path: String): Int {
    var cur: JSONObject? = o
    for (k in path.dropLast(1)) cur = cur?.optJSONObject(k)
    return cur?.optDouble(path.last())?.takeUnless { it.isNaN() }?.toInt() ?: 0
}

/** The partner More menu. */
@Composable
fun PartnerMoreTab(st: AppState) {
    val scope = rememberCoroutineScope()
    TabList { partnerMoreTabContent(Ref.IntRef(), st, scope, this) }
}

/** The partner More rows; every row takes the next entry position from the shared counter. */
fun partnerMoreTabContent(n: Ref.IntRef, st: AppState, scope: CoroutineScope, list: LazyListScope) {
    list.item { PartnerMoreTabHeader(n, st)(this) }
    list.item { PartnerMoreTabIncome(n, st)(this) }
    list.item { PartnerSalesRow(n, st)(this) }
    list.item { PartnerRewardsRow(n, st)(this) }
    list.item { PartnerMarketingRow(n, st)(this) }
    list.item { PartnerPageRow(n, st)(this) }
    list.item { PartnerAccountRow(n, st)(this) }
    list.item { PartnerBankRow(n, st)(this) }
    list.item { PartnerMoreTabNotifications(n, st)(this) }
    list.item { PartnerMoreTabTappy(n, st)(this) }
    list.item { PartnerMoreTabTutorials(n, st)(this) }
    list.item { PartnerMoreTabPermissions(n, st)(this) }
    list.item { PartnerMoreTabSettings(n, st)(this) }
    list.item { PartnerMoreTabDevices(n, st)(this) }
    list.item { PartnerMoreTabLegal(n, st)(this) }
    list.item { PartnerMoreTabUpdate(st, n)(this) }
    list.item { PartnerMoreTabSignOut(n, scope, st)(this) }
}
