package online.torrario.next

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag

class StartTest : AppTest() {
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun opensOnSignInAfterSplashAndSignsIntoTheShell() {
        waitFor("Welcome back")
        // The splash hides 2.8 s of the app's clock after the start; the clock is moved on by that
        // once, as the wait's frames alone may not get there in 10 s of real time.
        rule.mainClock.advanceTimeBy(2_800)
        waitGone("Meet once. Be remembered always.")
        signIn("asha@example.com")
        waitFor("Leads")
        assertTrue(seen("Stats"))
        // The token is sealed by Store, and a new Store reads it back.
        assertTrue(Store(ctx).token!!.isNotBlank())
    }

    @Test
    fun demoShowsSampleDataAndExitDemoReturnsToSignIn() {
        waitFor("Explore the app with sample data")
        // Frame by frame, so the confetti is seen while it falls and gone once it has.
        rule.mainClock.autoAdvance = false
        tap("Explore the app with sample data")
        repeat(3) { rule.mainClock.advanceTimeByFrame() }
        rule.onNodeWithTag("confetti").assertExists()
        rule.mainClock.advanceTimeBy(3000)
        rule.onNodeWithTag("confetti").assertDoesNotExist()
        rule.mainClock.autoAdvance = true
        waitFor("Dev Rao")
        tap("More")
        tap("Exit demo")
        waitFor("Welcome back")
        // A sign-in after the demo shows the confetti again.
        rule.mainClock.autoAdvance = false
        signIn("asha@example.com")
        rule.waitUntil(10_000) {
            rule.mainClock.advanceTimeByFrame()
            rule.onAllNodesWithTag("confetti").fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun wrongPasswordShowsTheServiceError() {
        signIn("asha@example.com", "nope")
        waitFor("Wrong email or password")
        assertEquals(null, Store(ctx).token)
    }

    @Test
    fun twoStepAccountAsksForTheCodeThenSignsIn() {
        signIn("ravi@example.com")
        waitFor("verification code")
        type("Code", "246810")
        tap("Sign in")
        waitFor("Leads")
    }

    @Test
    fun resellerSwitchesToPartnerTabs() {
        signIn("meera@example.com")
        waitFor("My card")
        tap("Partner")
        waitFor("Earn")
        assertTrue(seen("Library"))
        assertTrue(seen("Rewards"))
    }
}
