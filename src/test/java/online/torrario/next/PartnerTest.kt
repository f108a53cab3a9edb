package online.torrario.next

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A tall window, so each partner screen's list is composed in one piece.
@Config(qualifiers = "w320dp-h2400dp-mdpi")
class PartnerTest : AppTest() {
    /** Signs in as a seeded reseller and switches the shell to partner mode. */
    private fun partner(email: String) {
        signIn(email)
        // The notification primer comes up once after sign-in, over whatever is open; it is answered first.
        waitForPrimer()
        tap("Cancel")
        waitGone("Stay in the loop?")
        // The mode switch shows once the account's roles are in. Kiran's card (clickable: it flips)
        // has the job title "Partner" too, but the switch in the top bar comes first.
        waitFor("My card")
        rule.onAllNodes(hasText("Partner", false) and hasClickAction()).onFirst().performClick()
        see("READY TO PAY OUT")
    }

    /** Scrolls the open list until [text] is composed. */
    private fun reach(text: String) {
        if (!seen(text)) rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
        waitFor(text)
    }

    /** Opens a row of the partner More tab. */
    private fun open(row: String) {
        see("More")
        tap("More")
        reach(row)
        tap(row)
    }

    private fun see(text: String) = try { waitFor(text) } catch (e: Throwable) { dump(); throw e }

    fun dump() {
        val out = mutableListOf<String>()
        fun walk(n: androidx.compose.ui.semantics.SemanticsNode) {
            n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.forEach { out += it.text }
            n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.EditableText)?.let { out += "[${it.text}]" }
            n.children.forEach { walk(it) }
        }
        rule.onAllNodes(androidx.compose.ui.test.isRoot(), true).fetchSemanticsNodes().forEach { walk(it) }
        println("DUMP: " + out.joinToString(" | "))
    }

    private fun button(text: String) = rule.onAllNodes(hasText(text, true) and hasClickAction()).onFirst()

    /** Answers the file picker the screen opened with a small file. */
    private fun pickFile(name: String) {
        val act = shadowOf(rule.activity)
        rule.waitUntil(10_000) { act.peekNextStartedActivityForResult() != null }
        val asked = act.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        val f = File(rule.activity.cacheDir, name).apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        act.receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
        rule.waitForIdle()
    }

    @Test
    fun theEarnTabShowsTheSeededEarnings() {
        partner("meera@example.com")
        // Seven sales: two inside the 7-day hold (₹1,400), ₹2,200 cleared, ₹100 team bonus, ₹1,000 paid.
        see("₹1,300")
        assertTrue(seen("Total earned ₹3,700"))
        assertTrue(seen("₹1,400"))
        assertTrue(seen("342"))
        reach("RECENT SALES")
        reach("Business")
        assertTrue(seen("Pro + NFC"))
    }

    @Test
    fun theSalesListShowsEachSaleAndItsHold() {
        partner("meera@example.com")
        open("My sales")
        see("On hold")
        // Seven sales and the team bonus earn ₹3,700; the two inside the 7-day window are held.
        assertTrue(seen("₹3,700"))
        assertTrue(seen("₹1,400"))
        assertTrue(seen("7 days"))
        reach("Held")
        reach("Cleared")
    }

    @Test
    fun theAccountShowsDetailsAndCommissionRates() {
        partner("meera@example.com")
        open("Partner account")
        see("COMMISSION RATES")
        assertTrue(seen("meera@example.com"))
        assertTrue(seen("MEERA10"))
        assertTrue(seen("₹400 of ₹1,999"))
        assertTrue(seen("Commission is credited after a 7-day refund window."))
        reach("KYC status: draft")
        tap("Bank & KYC")
        see("KYC · Draft")
    }

    @Test
    fun thePartnerMoreMenuSignsOut() {
        partner("kiran@example.com")
        see("More")
        tap("More")
        see("Torrario partner")
        tap("Sign out")
        see("Welcome back")
    }

    @Test
    fun aPayoutWaitsForVerifiedKyc() {
        partner("meera@example.com")
        open("Income & payouts")
        see("REQUEST A PAYOUT")
        reach("Bank & KYC first")
        button("Request rest amount").assertIsNotEnabled()
        // The way out of the block leads to the bank form.
        tap("Complete Bank & KYC")
        see("KYC · Draft")
    }

    @Test
    fun aVerifiedPartnerRequestsAPayoutAndTheMinimumHolds() {
        partner("kiran@example.com")
        open("Income & payouts")
        see("REQUEST A PAYOUT")
        reach("Request rest amount ₹1,000")
        assertFalse(seen("Bank & KYC first"))
        // Under the ₹500 minimum: the service sends it back.
        type("Or type an amount in ₹ (smallest ₹500)", "100")
        tap("Request this amount")
        see("Request ₹100 to your verified bank account?")
        tap("Send request")
        see("Payouts open at ₹500")
        // The whole rest amount goes through and shows in the request history.
        tap("Request rest amount ₹1,000")
        see("Request ₹1,000 to your verified bank account?")
        tap("Send request")
        see("Payout requested")
        reach("YOUR PAYOUT REQUESTS")
        reach("Waiting")
        see("Request rest amount ₹0")
    }

    @Test
    fun bankDetailsAndDocumentsGoForVerificationAndLockTheForm() {
        partner("meera@example.com")
        open("Bank & KYC")
        see("KYC · Draft")
        type("Account holder", "Meera Nair")
        type("Bank", "Federal Bank")
        type("Account number", "12345678901")
        type("Account number again", "12345678910")
        type("IFSC", "FDRL0001234")
        type("PAN", "ABCDE1234F")
        // The service checks the account number against its repeat.
        tap("Save bank details")
        see("The account numbers do not match")
        field("Account number again").performTextReplacement("12345678901")
        tap("Save bank details")
        see("Saved.")
        // Not complete yet: every document is still missing.
        button("Send for verification").assertIsNotEnabled()
        repeat(3) { i ->
            reach("Upload")
            button("Upload").performClickAndWait()
            pickFile("doc$i.jpg")
            see("Uploaded.")
            rule.waitUntil(10_000) { rule.onAllNodes(hasText("✓ Uploaded")).fetchSemanticsNodes().size == i + 1 }
        }
        assertFalse(seen("Not uploaded"))
        button("Send for verification").assertIsEnabled()
        tap("Send for verification")
        see("Sent. We will verify your details soon.")
        see("KYC · Being checked")
        rule.onNode(hasText("Federal Bank"), useUnmergedTree = true).assertIsNotEnabled()
        rule.onNode(hasText("FDRL0001234"), useUnmergedTree = true).assertIsNotEnabled()
        assertFalse(seen("Send for verification"))
        assertFalse(seen("Replace"))
        assertFalse(seen("Save bank details"))
    }

    @Test
    fun thePayoutUpiIsCheckedThenSaved() {
        partner("meera@example.com")
        open("Bank & KYC")
        see("PAYOUT UPI")
        field("UPI ID (name@bank)").performTextReplacement("meera")
        tap("Save UPI")
        see("Enter a UPI ID like name@bank")
        field("UPI ID (name@bank)").performTextReplacement("meera@okhdfc")
        tap("Save UPI")
        see("UPI saved.")
    }

    @Test
    fun anUnlockedRewardIsClaimedOnce() {
        partner("meera@example.com")
        tap("Rewards")
        see("REWARDS YOU CAN UNLOCK")
        reach("Partner T-shirt")
        // Seven sales unlock the T-shirt (5) but not the smartwatch (25).
        reach("25 paid sales to unlock")
        tap("Claim this reward")
        see("Claim sent. The team will update you here.")
        see("Waiting for the team")
        assertFalse(seen("Claim this reward"))
    }

    @Test
    fun theLandingPageHeadlineIsSaved() {
        partner("meera@example.com")
        open("My landing page")
        see("PAGE TEXT")
        rule.onNode(hasSetTextAction() and hasText("Headline")).performTextReplacement("Smart cards for Kochi")
        reach("Save my page")
        tap("Save my page")
        see("Saved. Your page is updated.")
        // The saved overview feeds the editor when it opens again.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        open("My landing page")
        see("PAGE TEXT")
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasSetTextAction() and hasText("Smart cards for Kochi")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun theLibraryFiltersByKindAndAShareCountsAHit() {
        partner("meera@example.com")
        tap("Library")
        see("Say hello to smart cards")
        assertTrue(seen("Follow-up message"))
        // The search looks at each title and body.
        type("Search", "festive")
        waitGone("Say hello to smart cards")
        assertTrue(seen("Festive offer"))
        assertFalse(seen("Follow-up message"))
        field("Search").performTextReplacement("")
        see("Say hello to smart cards")
        tap("Messages (1)")
        waitGone("Say hello to smart cards")
        assertTrue(seen("Follow-up message"))
        tap("Posters (2)")
        waitGone("Follow-up message")
        assertTrue(seen("Festive offer"))
        // Share sends the poster through the share sheet and counts one use of it.
        button("Share").performClickAndWait()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        rule.waitUntil(10_000) { app.peekNextStartedActivity() != null }
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        rule.waitUntil(10_000) { hits(1) == 1 }
        assertEquals(0, hits(2))
    }

    /** The service's use count of a library item, read with a session of the partner. */
    private fun hits(id: Int): Int = runBlocking {
        val login = JSONObject().put("login", "meera@example.com").put("password", "tappy123")
        val token = Net.call("POST", "/torrario-app/v1/login", null, login).json!!.getString("token")
        val lib = Net.call("GET", "/torrario-cards/v1/me/partner/assets", token).json!!
        items(lib.optJSONArray("items")).first { it.optInt("id") == id }.optInt("hits")
    }

    private fun SemanticsNodeInteraction.performClickAndWait() {
        performClick()
        rule.waitForIdle()
    }
}
