/*
 * Exercises AppState and Store directly against the service that ServiceRule provides, with Net
 * making the HTTP calls and no screens involved. signedIn logs in through Net.call and returns a
 * fresh AppState holding the token. The tests then cover what refresh fills in, sign-out on a
 * token the service rejects, the stats window, replacing the help guides, and Store's refusal of
 * altered saved data.
 */
package online.torrario.next

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceTest {
    @get:Rule
    val server = ServiceRule()
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    /**
     * Every seeded account shares one password, so only the email varies. The !! fails the test if
     * login returns no JSON body.
     */
    private fun signedIn(email: String = "asha@example.com"): AppState = runBlocking {
        val r = Net.call("POST", "/torrario-app/v1/login", null, JSONObject().put("login", email).put("password", "tappy123"))
        AppState(Store(ctx)).also { it.token = r.json!!.getString("token") }
    }

    @Test
    fun refreshFillsCardStatsLeadsIncomeAndNotices() = runBlocking {
        val st = signedIn()
        st.refresh()
        assertEquals("Asha Kapoor", st.card!!.optString("name"))
        assertEquals(3, st.leads.size)
        assertTrue(st.stats!!.getJSONObject("totals").getInt("view") > 0)
        assertEquals(1, st.unread)
        assertFalse(st.partner)
        assertFalse(st.loading)
        // A reseller also gets the partner overview and the income.
        val partner = signedIn("meera@example.com")
        partner.refresh()
        assertTrue(partner.partner)
        assertTrue(partner.pov != null && partner.income!!.has("income"))
    }

    @Test
    fun aTokenTheServiceNoLongerKnowsSignsOut() = runBlocking {
        val st = AppState(Store(ctx))
        st.store.token = "gone"; st.token = "gone"
        st.refresh()
        assertNull(st.token)
        // A new Store over the same preferences also has no token, so the sign-out cleared storage
        // as well as memory.
        assertNull(Store(ctx).token)
        assertFalse(st.signedIn)
    }

    @Test
    fun statsWindowReloadsItsTotals() = runBlocking {
        val st = signedIn()
        // statsDays is set before each loadStats, and view totals must rise strictly with the
        // window: 7 days below 30, and 30 below 90.
        val views = listOf(7, 30, 90).map { st.statsDays = it; st.loadStats(); st.stats!!.getJSONObject("totals").getInt("view") }
        assertTrue("$views", views[0] < views[1] && views[1] < views[2])
    }

    @Test
    fun helpGuidesReplaceTheFallbackAndAnEmptyListKeepsThem() = runBlocking {
        val st = AppState(Store(ctx))
        st.loadPublic()
        assertTrue(st.guides.isNotEmpty() && st.guides != ContentKt.getFALLBACK_GUIDES())
        val fromService = st.guides
        // Port 0 lets the system choose a free port. This server answers every path with an empty
        // guides list, and the test checks that such an answer keeps the guides already loaded.
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        empty.createContext("/") { ex -> val b = """{"guides":[]}""".toByteArray(); ex.sendResponseHeaders(200, b.size.toLong()); ex.responseBody.use { it.write(b) } }
        empty.start()
        try {
            Net.base = "http://127.0.0.1:" + empty.address.port
            st.loadPublic()
            assertEquals(fromService, st.guides)
        } finally { empty.stop(0) }
    }

    @Test
    fun storeGivesNullForAlteredSealedData() {
        Store(ctx).token = "secret-token"
        assertEquals("secret-token", Store(ctx).token)
        val sp = ctx.getSharedPreferences("tp2", 0)
        // Flag 2 is Base64.NO_WRAP, matching how the value is re-encoded below. Flipping the
        // lowest bit of the last stored byte must make Store return null rather than an altered
        // token.
        val bytes = Base64.decode(sp.getString("t", null), 2)
        bytes[bytes.size - 1] = (bytes[bytes.size - 1].toInt() xor 1).toByte()
        sp.edit().putString("t", Base64.encodeToString(bytes, 2)).commit()
        assertNull(Store(ctx).token)
    }
}
