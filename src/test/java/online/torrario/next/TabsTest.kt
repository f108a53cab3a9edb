/*
 * Drives the signed-in shell through its tabs using Compose semantics: lead actions and filters,
 * stats windows, the notice badge, device removal, look sliders saved to SharedPreferences,
 * tutorial players in dialogs, contact-chip intents, the assistant's guides and sign-out. count,
 * reach and open are shared helpers: reach scrolls the first scrollable container until a text is
 * composed, and open taps a tab, reaches a row and taps it. find walks a classic View tree, which
 * is needed for the players because they live in platform dialogs rather than in Compose nodes.
 * Intents the app starts are read in order from the activity shadow's queue.
 */
package online.torrario.next

import android.content.Context
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

class TabsTest : AppTest() {
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    /**
     * With substring true (the default) it counts nodes that contain the text, so "Mark read"
     * matches chips labelled with longer text; false counts exact matches only.
     */
    private fun count(text: String, substring: Boolean = true) =
        rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().size

    /** Scrolls the open list until [text] is composed. */
    private fun reach(text: String) {
        // Scrolls only when the text is not already composed, and always uses the first container
        // in the tree that supports scroll-to-node.
        if (!seen(text)) rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
        waitFor(text)
    }

    private fun open(tab: String, row: String) {
        tap(tab)
        reach(row)
        tap(row)
    }

    /**
     * Depth-first search in child order that returns the first view of the given type, the root
     * itself included, or null when there is none.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        // Returns as soon as any child subtree yields a match, so later siblings are not searched.
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun markingALeadReadClearsItsBadgeAndDeleteRemovesIt() {
        signIn("asha@example.com")
        tap("Leads")
        waitFor("Rohan Mehta")
        assertTrue(seen("2 new"))
        // One Mark read chip per unread lead, matching the "2 new" count.
        assertEquals(2, count("Mark read"))
        // The newest lead (Rohan) comes first.
        tap("Mark read")
        waitFor("1 new")
        assertEquals(1, count("Mark read"))
        // The New filter shows unread leads only, so the lead just marked read disappears while
        // the other unread one stays.
        tap("New")
        waitGone("Rohan Mehta")
        assertTrue(seen("Priya Nair"))
        tap("All")
        waitFor("Rohan Mehta")
        tap("Delete")
        waitGone("Rohan Mehta")
        assertTrue(seen("Vikram Shah"))
        // The lead deleted had already been read, so the unread count stays at 1.
        assertTrue(seen("1 new"))
    }

    @Test
    fun theStatsWindowChangesTheTotalsShown() {
        signIn("asha@example.com")
        // The sign-in refresh loads the leads after its stats, so its 30-day reply is in by now.
        waitFor("2 new enquiries")
        tap("Stats")
        // 30 days is the default window.
        rule.waitUntil(10_000) { seen("49", false) }
        tap("7 days")
        rule.waitUntil(10_000) { seen("18", false) && seen("5", false) && seen("2", false) }
        // The 30-day total must be gone once the 7-day figures have loaded.
        assertFalse(seen("49", false))
        tap("90 days")
        rule.waitUntil(10_000) { seen("93", false) && seen("24", false) && seen("11", false) }
        assertTrue(seen("whatsapp"))
        assertTrue(seen("Direct"))
    }

    @Test
    fun marksAllNoticesReadAndTheCountClears() {
        signIn("asha@example.com")
        tap("More")
        reach("Notifications")
        // A single node has to carry both the row title and an exact "1", that is, the row
        // together with its unread badge.
        val badged = hasText("Notifications") and hasText("1", false)
        rule.waitUntil(10_000) { rule.onAllNodes(badged).fetchSemanticsNodes().isNotEmpty() }
        tap("Notifications")
        waitFor("New lead")
        tap("Mark all read")
        waitGone("Mark all read")
        assertTrue(seen("New lead"))
        rule.onNode(hasContentDescription("Back")).performClick()
        reach("Notifications")
        // After Mark all read, no row carries a badge of 1 any more.
        rule.waitUntil(10_000) { rule.onAllNodes(badged).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun removingADeviceDropsItFromTheList() {
        signIn("asha@example.com")
        open("More", "Account & devices")
        waitFor("iPad Air")
        assertTrue(seen("Pixel 8"))
        assertTrue(seen("(this phone)"))
        // The first "Sign out" chip belongs to the first device listed, the Pixel 8.
        rule.waitUntil(10_000) { count("Sign out", false) == 2 }
        rule.onAllNodes(hasText("Sign out", false) and hasClickAction()).onFirst().performClick()
        waitGone("Pixel 8")
        assertTrue(seen("iPad Air"))
        assertTrue(seen("(this phone)"))
    }

    @Test
    fun lookSettingsPersistAndReset() {
        signIn("asha@example.com")
        open("More", "Settings & help")
        waitFor("Glass opacity  100%")
        // Sliders are found by their SetProgress semantics action; in tree order, index 0 is glass
        // opacity and index 1 is edge highlight.
        val sliders = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        // SetProgress with 1.5 moves the slider to 1.5, which the label shows as 150%.
        sliders[0].performSemanticsAction(SemanticsActions.SetProgress) { it(1.5f) }
        sliders[1].performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        waitFor("Glass opacity  150%")
        waitFor("Edge highlight  50%")
        // Runs pending main-looper work, so the saved values are in SharedPreferences before they
        // are read.
        ShadowLooper.idleMainLooper()
        val prefs = ctx.getSharedPreferences("tp2_look", 0)
        // The fallback of 1f means a missing key would fail here unless 1.5 was really stored.
        assertEquals(1.5f, prefs.getFloat("glass", 1f), 0.001f)
        assertEquals(0.5f, prefs.getFloat("rim", 1f), 0.001f)
        tap("Reset to default")
        waitFor("Glass opacity  100%")
        waitFor("Edge highlight  100%")
        ShadowLooper.idleMainLooper()
        // The fallback is 0f this time, so a missing key cannot pass for the reset value of 1.
        assertEquals(1f, prefs.getFloat("glass", 0f), 0.001f)
        assertEquals(1f, prefs.getFloat("rim", 0f), 0.001f)
    }

    @Test
    fun aLearnVideoOpensThePlayer() {
        signIn("asha@example.com")
        open("More", "Tutorials")
        waitFor("One tap, contact saved")
        tap("One tap, contact saved")
        waitFor("Close")
        // The web player sits in a platform dialog, so it is found by walking the latest dialog's
        // decor view.
        val web = find(ShadowDialog.getLatestDialog().window!!.decorView, WebView::class.java)
        assertNotNull(web)
        assertTrue(shadowOf(web).lastLoadedUrl.contains("/embed/Ia7PMrc9OkA"))
        tap("Close")
        waitGone("Close")
        // A film file plays in ExoPlayer on a texture view.
        tap("A one-minute tour")
        waitFor("Close")
        // A file video is shown on a TextureView inside the dialog rather than in a WebView.
        assertNotNull(find(ShadowDialog.getLatestDialog().window!!.decorView, TextureView::class.java))
        tap("Close")
        waitGone("Close")
    }

    @Test
    fun leadChipsOpenTheDialerWhatsAppAndMail() {
        signIn("asha@example.com")
        tap("Leads")
        waitFor("Rohan Mehta")
        // Each nextStartedActivity call takes the next intent off the queue, so the three checks
        // line up with the three taps in order.
        val started = shadowOf(rule.activity)
        tap("Call")
        assertEquals("tel:+91 98111 22334", started.nextStartedActivity.dataString)
        tap("WhatsApp")
        assertEquals("https://wa.me/919811122334", started.nextStartedActivity.dataString)
        tap("Email")
        assertEquals("mailto:rohan@example.com", started.nextStartedActivity.dataString)
    }

    @Test
    fun tappyShowsTheServiceGuidesAndAsksTheTeam() {
        signIn("asha@example.com")
        open("More", "Tappy assistant")
        // This guide comes from the service's help, not from the built-in ones.
        waitFor("Share by tap or QR")
        // The guide's body text appears only once the guide has been opened.
        assertFalse(seen("Hold your phone near theirs"))
        tap("Share by tap or QR")
        waitFor("Hold your phone near theirs")
        tap("Ask the team")
        assertEquals("https://app.example/support/", shadowOf(rule.activity).nextStartedActivity.dataString)
    }

    @Test
    fun signOutFromMoreReturnsToSignIn() {
        signIn("asha@example.com")
        open("More", "Sign out")
        waitFor("Welcome back")
        // Signing out clears the stored token.
        assertEquals(null, Store(ctx).token)
    }
}
