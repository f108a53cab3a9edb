package online.torrario.next

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import java.nio.file.Paths
import keystore.SoftKeyStore
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TorrarioService

/** Starts the stand-in service (a fresh copy of the seed) and points Net at it, before the activity starts. */
class ServiceRule(private val make: (() -> TorrarioService)? = null) : ExternalResource() {
    lateinit var service: TorrarioService
    override fun before() {
        SoftKeyStore.install()
        val seed = Paths.get(System.getProperty("seed") ?: "stubs/seed.json")
        service = make?.let { TorrarioService.start(it(), 0, seed) } ?: TorrarioService.start(0, seed)
        Net.base = "http://127.0.0.1:" + service.port()
    }
    override fun after() = service.stop()
}

/** MainActivity as the app starts it, against the stand-in service. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest(make: (() -> TorrarioService)? = null) {
    val server = ServiceRule(make)
    // The app's coroutines resume on the main thread between frames, as on a phone, not on Net's worker thread.
    @OptIn(ExperimentalTestApi::class)
    val rule = createAndroidComposeRule<MainActivity>(MainThreadTestDispatcher().effectContext)

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(server).around(rule)

    fun seen(text: String, substring: Boolean = true) =
        rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()

    fun waitFor(text: String, timeout: Long = 10_000) = rule.waitUntil(timeout) { seen(text) }

    fun waitGone(text: String, timeout: Long = 10_000) = rule.waitUntil(timeout) { !seen(text) }

    fun tap(text: String) {
        // A row further down a lazy list is composed only once it is scrolled to.
        if (!seen(text)) try {
            rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text, true))
        } catch (e: AssertionError) { }
        waitFor(text)
        val node = rule.onAllNodes(hasText(text, true) and hasClickAction()).onFirst()
        try { node.performScrollTo() } catch (e: AssertionError) { }
        node.performClick()
    }

    fun field(label: String): SemanticsNodeInteraction = rule.onNode(hasSetTextAction() and hasText(label))

    fun type(label: String, text: String) = field(label).performTextInput(text)

    /** Waits for the notification primer, which comes up 2.5 s of the app's clock after the shell shows. */
    fun waitForPrimer() {
        waitFor("Leads")
        rule.mainClock.advanceTimeBy(2_500)
        waitFor("Stay in the loop?")
    }

    fun signIn(email: String, password: String = "tappy123") {
        waitFor("Welcome back")
        type("Email", email)
        type("Password", password)
        tap("Sign in")
    }
}
