/*
 * Drives the invite join form, the plan page and the in-app checkout through the Compose test
 * rule, then checks what the app shows and what reached the service. BillingService lets a test
 * choose what paymentCaptured reports, and joins() reads the service's private list of received
 * applications by reflection. For checkout, payForPro taps Upgrade, then searches the shown
 * dialogs for the WebView. It pulls the order, payment and signature arguments out of the HTML
 * loaded there and calls the page's JavaScript bridge with them, as the page's script would. The
 * link helper builds requests for probing how the WebView's client routes URLs.
 */
package online.torrario.next

import android.app.Application
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.TorrarioService

/** The stand-in whose billing side answers paid only when a test says so. */
class BillingService : TorrarioService() {
    @Volatile var paid = false
    /**
     * Ignores all three ids and answers only with the flag, so every capture is refused until a
     * test sets it.
     */
    override fun paymentCaptured(orderId: String, paymentId: String, signature: String) = paid
}

/**
 * The factory makes the rule's service a BillingService, which is why a test can cast
 * server.service back to it.
 */
class JoinTest : AppTest({ BillingService() }) {

    /** Join requests the stand-in has taken in. */
    @Suppress("UNCHECKED_CAST")
    private fun joins(): List<Map<String, Any?>> {
        // getDeclaredField looks only at the class it is called on, so the lookup goes through
        // TorrarioService even though the instance is the subclass.
        val f = TorrarioService::class.java.getDeclaredField("joins")
        f.isAccessible = true
        return f.get(server.service) as List<Map<String, Any?>>
    }

    /** The "Your plan" card's plan name (the only plan name that is not a tappable option). */
    private fun planShown(name: String) =
        rule.onAllNodes(hasText(name) and hasClickAction().not()).fetchSemanticsNodes().isNotEmpty()

    // Waits for both the heading and a plan name, so the plan list has loaded before any assertion
    // runs.
    private fun openPlanPage(email: String) {
        signIn(email)
        waitFor("Leads")
        tap("More")
        tap("Your plan")
        waitFor("YOUR PLAN")
        waitFor("Business")
    }

    // Depth-first over the view tree; the first WebView found wins, and null means the tree has
    // none yet.
    private fun find(v: View): WebView? {
        if (v is WebView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }

    /** Upgrades to Pro and, in place of the payment page's script, calls its bridge as the page would. */
    private fun payForPro(): WebView {
        tap("Upgrade")
        var web: WebView? = null
        // The loop ends once the WebView's shadow has recorded a loadDataWithBaseURL call, or
        // fails after 10 s; each pass sleeps 50 ms, then lets the main looper run.
        val deadline = System.currentTimeMillis() + 10_000
        // The dialog's window lays out on the main looper, which waitForIdle runs.
        while (web?.let { shadowOf(it).lastLoadDataWithBaseURL } == null) {
            assertTrue("no payment page", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
            rule.waitForIdle()
            // The notice primer may open over it, so every shown dialog is searched.
            web = ShadowDialog.getShownDialogs().firstNotNullOfOrNull { d -> d.window?.decorView?.let { find(it) } }
        }
        val page = shadowOf(web).lastLoadDataWithBaseURL
        assertEquals("https://app.example/", page.baseUrl)
        assertTrue(page.data.contains("Pro"))
        // Takes the three single-quoted arguments of the page's Android.ok call. For example,
        // Android.ok('a','b','c') gives a, b and c. The !! fails the test when the page has no
        // such call.
        val (order, payment, signature) = Regex("Android\\.ok\\('([^']*)','([^']*)','([^']*)'\\)").find(page.data)!!.destructured
        (shadowOf(web).getJavascriptInterface("Android") as PayDialogJsBridge).ok(order, payment, signature)
        return web!!
    }

    // A main-frame GET with a user gesture, handed to the WebView client's
    // shouldOverrideUrlLoading as if a link on the page were followed.
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun joinWithAnEmptyFieldIsRefusedOnTheFormAndAFullOneReachesTheService() {
        tap("Have an invite?")
        waitFor("Pick your plan")
        tap("Pro")
        waitFor("YOUR DETAILS")
        type("Business name", "Nita's Bakes")
        type("Your name", "Nita Rao")
        type("Email", "nita@bakes.example")
        type("Phone", "98765 43210")
        // The only toggle is the consent box; ticking it first leaves the empty City field as the
        // sole reason for refusal.
        rule.onNode(isToggleable()).performClick()
        tap("Apply")
        waitFor("Please fill in City.")
        // The refusal happens on the form, so the service has received no join.
        assertTrue(joins().isEmpty())

        type("City", "Pune")
        tap("Apply")
        waitFor("APPLICATION SENT")
        assertTrue(seen("We'll write to nita@bakes.example"))
        val sent = joins().single()
        assertEquals("Nita's Bakes", sent["business"])
        assertEquals("pro", sent["plan"])
        // The phone was typed with a space and arrives as digits only.
        assertEquals("9876543210", sent["phone"])
    }

    @Test
    fun joinWithoutConsentIsRefusedAndAnExistingEmailIsToldToSignIn() {
        tap("Have an invite?")
        tap("Starter")
        type("Business name", "Asha Designs")
        type("Your name", "Asha")
        type("Email", "asha@example.com")
        type("Phone", "9876543210")
        type("City", "Pune")
        tap("Apply")
        waitFor("Please accept the terms to apply.")
        // Consent is ticked only after the first refusal, so the second Apply reaches the email
        // check.
        rule.onNode(isToggleable()).performClick()
        tap("Apply")
        waitFor("already has an account")
        tap("Sign in as asha@example.com")
        waitFor("Welcome back")
        // Neither the consent refusal nor the existing-email answer leaves a join at the service.
        assertTrue(joins().isEmpty())
    }

    @Test
    fun planPageListsThePlansAndMarksTheCurrentOne() {
        openPlanPage("kiran@example.com")
        assertTrue(seen("Starter"))
        assertTrue(seen("Pro"))
        assertTrue(seen("₹1,999"))
        assertTrue(seen("₹2,499 with the NFC card"))
        assertTrue(seen("Current plan"))
        // Starter shown as non-clickable text means it is the current plan on the card, not a
        // tappable option.
        assertTrue(planShown("Starter"))
    }

    @Test
    fun unpaidCheckoutLeavesThePlanAndShowsTheMessage() {
        openPlanPage("kiran@example.com")
        val web = payForPro()
        waitFor("Payment not received yet")
        assertTrue(planShown("Starter"))
        assertFalse(planShown("Pro"))
        // The checkout's own pages load in place; a link to another site opens outside, away from the bridge.
        val client = shadowOf(web).webViewClient
        // False keeps the page inside the WebView. True means the client handled the link itself
        // by starting an activity with the URL, which the next assertion reads back.
        assertFalse(client.shouldOverrideUrlLoading(web, link("https://app.example/checkout/3ds")))
        assertTrue(client.shouldOverrideUrlLoading(web, link("https://pay.other.example/done")))
        assertEquals("https://pay.other.example/done", shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity.dataString)
    }

    @Test
    fun paidCheckoutUpgradesThePlanAfterRefresh() {
        (server.service as BillingService).paid = true
        openPlanPage("kiran@example.com")
        payForPro()
        waitFor("Plan upgraded. Enjoy!")
        // Polls, because the plan changes only after the app refreshes its data, later than the
        // message appears.
        rule.waitUntil(10_000) { planShown("Pro") }
        assertFalse(planShown("Starter"))
    }

    @Test
    fun legalScreenOpensFromSignInAndShowsTheDocuments() {
        tap("Have an invite?")
        tap("Starter")
        tap("Terms, Privacy & Refund")
        waitFor("Plans renew yearly")
        assertTrue(seen("Privacy policy"))
        tap("Refund policy")
        waitFor("full refund within 7 days")
        // Opening the refund policy replaces the terms text rather than adding to it.
        assertFalse(seen("Plans renew yearly"))
    }
}
