/*
 * Holds the signed-in app state as Compose observable properties, so the UI recomposes when the
 * network loaders assign new values. refresh fills the data in a fixed order: the card first, then
 * bootstrap roles, then stats, then partner data if the user is a reseller, then leads, income and
 * notices. A 401 on the first call signs the user out. Demo mode takes its values from Demo and
 * makes no requests, and signOut resets the session fields together.
 */
package online.torrario.next

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.io.File
import org.json.JSONObject

/**
 * The signed-in state the Compose UI reads (card, plan, partner, notices).
 * Demo mode swaps in Demo data.
 */
class AppState(val store: Store) {
    /**
     * Starts from the persisted store value, and signOut clears both this and the store copy.
     */
    var token by mutableStateOf(store.token)
    var demo by mutableStateOf(false)

    var user: JSONObject? by mutableStateOf(null)
    var card: JSONObject? by mutableStateOf(null)
    var stats: JSONObject? by mutableStateOf(null)
    var leads: List<JSONObject> by mutableStateOf(emptyList())
    var income: JSONObject? by mutableStateOf(null)
    var plan: JSONObject? by mutableStateOf(null)
    var cardData: JSONObject? by mutableStateOf(null)  // the card's raw `data` object
    var overlay: String? by mutableStateOf(null)
    var notices: List<JSONObject> by mutableStateOf(emptyList())
    var guides: List<Guide> by mutableStateOf(ContentKt.getFALLBACK_GUIDES())
    var loading by mutableStateOf(false)
    var celebrate by mutableStateOf(false)
    var partner by mutableStateOf(false)
    var mode by mutableStateOf("card")
    var tab by mutableIntStateOf(0)
    var unread by mutableIntStateOf(0)
    var pov: JSONObject? by mutableStateOf(null) // reseller partner view
    var statsDays by mutableIntStateOf(30)

    val name: String get() {
        // Falls back in order from the demo card name or user name, to the card's name, to
        // "there". For example, a blank user name with card name "Ann" gives "Ann".
        val n = (if (demo) Demo.INSTANCE.card.optString("name") else user?.optString("name")).orEmpty()
            .ifBlank { card?.optString("name").orEmpty() }
        return n.ifBlank { "there" }
    }
    /**
     * Demo counts as signed in even when there is no token.
     */
    val signedIn get() = demo || token != null

    /* ── Help-center guides (public endpoint) ── */
    suspend fun loadPublic() {
        val r = Net.call("GET", "/torrario-app/v1/help")
        // Replaces guides only when the parsed list is non-empty, so the fallback guides stay if
        // the fetch fails or returns nothing.
        if (r.ok) ContentKt.parseGuides(r.json?.optJSONArray("guides")).takeIf { it.isNotEmpty() }?.let { guides = it }
    }

    /** Re-fetch stats alone for the time-window toggle. */
    suspend fun loadStats() {
        val t = token ?: return
        // The statsDays value goes straight into the query, so the default of 30 sends ?days=30.
        val r = Net.call("GET", "/torrario-cards/v1/me/stats?days=$statsDays", t)
        if (r.ok) stats = r.json
    }

    /* ── Refresh all signed-in data, sequentially ── */
    suspend fun refresh() {
        // The demo branch sets unread to 1 and leaves user, plan, partner and pov as they are.
        if (demo) {
            card = Demo.INSTANCE.card; stats = Demo.INSTANCE.stats; leads = Demo.INSTANCE.leads
            income = Demo.INSTANCE.income; notices = Demo.INSTANCE.notices; unread = 1
            return
        }
        val t = token ?: return
        loading = true
        var r = Net.call("GET", "/torrario-cards/v1/me", t)
        // Only the first call checks for 401. Other failures keep the old values and the loading
        // continues.
        if (r.code == 401) { signOut(); loading = false; return }
        if (r.ok) {
            val j = r.json
            cardData = j?.optJSONObject("card")?.optJSONObject("data")
            card = mergeCard(j?.optJSONObject("card"))
            // Keeps the previous user if the response has no user object.
            user = j?.optJSONObject("user") ?: user
            plan = j?.optJSONObject("plan")
        }
        // Bootstrap first — its roles decide whether to pull partner data.
        r = Net.call("GET", "/torrario-app/v1/bootstrap", t)
        // A successful bootstrap without roles.reseller set to true clears partner. A failed one
        // keeps the previous value.
        if (r.ok) partner = r.json?.optJSONObject("roles")?.optBoolean("reseller") == true
        loadStats()
        if (partner) {
            r = Net.call("GET", "/torrario-cards/v1/me/partner", t)
            if (r.ok) pov = r.json
        }
        r = Net.call("GET", "/torrario-cards/v1/me/leads", t)
        if (r.ok) leads = items(r.json?.optJSONArray("leads"))
        r = Net.call("GET", "/torrario-cards/v1/me/partner/income", t)
        if (r.ok) income = r.json
        r = Net.call("GET", "/torrario-app/v1/notices", t)
        // unread falls back to 0 when the body has no JSON.
        if (r.ok) { notices = items(r.json?.optJSONArray("items")); unread = r.json?.optInt("unread") ?: 0 }
        loading = false
    }

    /* ── Forget local session ── */
    fun signOut() {
        // Leaves guides, statsDays, loading, celebrate and the update fields unchanged.
        token = null; store.token = null; demo = false
        user = null; card = null; stats = null; leads = emptyList()
        income = null; notices = emptyList(); plan = null
        partner = false; mode = "card"; tab = 0; pov = null
        unread = 0
        cardData = null; overlay = null
    }

    /* ── In-app update state ── */
    var update: Upd? by mutableStateOf(null)
    /**
     * No method in this class sets the update fields, and signOut does not clear them.
     */
    var updShow by mutableStateOf(false)
    var updState by mutableIntStateOf(0)
    var updProgress by mutableFloatStateOf(0f)
    var updFile: File? by mutableStateOf(null)
}
