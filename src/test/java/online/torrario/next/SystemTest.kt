/*
 * Exercises the app's system-facing behaviour under Robolectric: runtime permission rows, the
 * notification primer, posted system notifications and the in-app update card, download and
 * install hand-off. Releases merges a test-set offer map over the normal release reply, so a test
 * publishes a newer build by setting offer and recreating the activity, which makes the app check
 * again. Permission dialogs are answered by updating the application shadow's grants and then
 * calling onRequestPermissionsResult with the last request's code. A @Before step empties
 * FileProvider's static root cache, and launched intents are read from the activity shadow's
 * started-activity queue.
 */
package online.torrario.next

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.hasClickAction
import androidx.core.content.FileProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import server.TorrarioService

/** The stand-in service, publishing a newer build when a test sets [offer]. */
class Releases : TorrarioService() {
    /**
     * Null leaves the release reply unchanged; when set, each of its keys (code, name, force)
     * replaces the key of the same name in the base reply.
     */
    var offer: Map<String, Any>? = null
    /**
     * Copies the base reply into a mutable map and then puts every offered entry over it, so
     * offered keys win and all other keys keep their base values.
     */
    override fun release(): MutableMap<String, Any> =
        super.release().toMutableMap().apply { offer?.let { putAll(it) } }
}

/**
 * The service factory passed to AppTest builds a Releases, which is what lets the tests below cast
 * server.service to Releases and set offer.
 */
class SystemTest : AppTest({ Releases() }) {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    // Cast to Application because the Robolectric grant and deny calls below go through the
    // application's shadow.
    private val app = ctx as Application

    /** FileProvider keeps its roots in a static map, but each Robolectric test has a fresh cache dir. */
    @Before
    fun forgetProviderRoots() {
        // Reads the private static sCache field by reflection, makes it accessible and clears the
        // HashMap, so the next content URI is built from this test's cache dir rather than from a
        // root cached by an earlier test.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
    }

    // Clickable nodes whose text contains "Allow"; the list shrinks as rows turn to Allowed, so an
    // index into it names a different row after each grant.
    private fun allowButtons() = rule.onAllNodes(hasText("Allow") and hasClickAction())

    /** Answers the permission request the tapped row made, as the system dialog would. */
    private fun answer(expected: String, grant: Boolean) {
        rule.activityRule.scenario.onActivity { a ->
            val req = shadowOf(a).lastRequestedPermission
            // The tapped row must have asked for exactly one permission, the expected one, before
            // it is answered.
            assertArrayEquals(arrayOf(expected), req.requestedPermissions)
            // The grant state is changed before the result arrives, so anything the app checks
            // inside the callback already sees the answer.
            if (grant) shadowOf(app).grantPermissions(expected) else shadowOf(app).denyPermissions(expected)
            val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // Reuses the request's own code, so the app's result handler matches it to the row
            // that asked.
            a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(result))
        }
        rule.waitForIdle()
    }

    /** The service publishes 2.11.0; the app checks again on its next start. */
    private fun offerUpdate(force: Boolean) {
        (server.service as Releases).offer = mapOf("code" to 211, "name" to "2.11.0", "force" to force)
        // Setting offer changes nothing on screen by itself; restarting the activity is what makes
        // the app ask the service again.
        rule.activityRule.scenario.recreate()
        waitFor("New update ready")
        assertTrue(seen("Torrario 2.11.0"))
    }

    @Test
    fun grantingAPermissionTurnsItsRowToAllowedAndDenyingLeavesAllow() {
        signIn("asha@example.com")
        // The primer's Choose opens the Permissions screen.
        waitForPrimer()
        tap("Choose")
        waitFor("Camera")
        // No row shows Allowed before any permission has been granted.
        assertEquals(0, rule.onAllNodes(hasText("Allowed")).fetchSemanticsNodes().size)
        // Rows in order: Notifications, Camera, Location, …
        allowButtons()[1].performClick()
        answer(Manifest.permission.CAMERA, grant = true)
        waitFor("Allowed")
        // Count of Allow buttons once the camera has been granted; the denial below must leave it
        // unchanged.
        val left = allowButtons().fetchSemanticsNodes().size
        // After the camera row turned to Allowed, index 1 of the Allow buttons now points at the
        // location row.
        allowButtons()[1].performClick()
        answer(Manifest.permission.ACCESS_COARSE_LOCATION, grant = false)
        assertEquals(1, rule.onAllNodes(hasText("Allowed")).fetchSemanticsNodes().size)
        // A denied row keeps its Allow button, so the count stays the same as before the denial.
        assertEquals(left, allowButtons().fetchSemanticsNodes().size)
    }

    @Test
    fun thePrimerShowsOnceAfterSignInAndNeverAgainAfterAChoice() {
        waitFor("Welcome back")
        assertFalse(seen("Stay in the loop?"))
        signIn("asha@example.com")
        waitForPrimer()
        tap("Cancel")
        waitGone("Stay in the loop?")
        // Cancel still counts as an answer, so Notifier records that the user has been asked.
        assertTrue(Notifier.asked(ctx))
        rule.activityRule.scenario.recreate()
        waitFor("Leads")
        // Moves the app clock 5 s past the restart, so a primer shown on a delay would already be
        // on screen before the check.
        rule.mainClock.advanceTimeBy(5000)
        rule.waitForIdle()
        assertFalse(seen("Stay in the loop?"))
    }

    @Test
    fun aNewNoticePostsOneSystemNotification() {
        // Granted up front, so posting is not held back by the runtime notification permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val manager = ctx.getSystemService(NotificationManager::class.java)!!
        val nm = shadowOf(manager)
        signIn("asha@example.com")
        waitFor("Leads")
        // Polls for up to 10 s until the shadow manager holds at least one notification.
        rule.waitUntil(10_000) { nm.size() > 0 }
        rule.waitForIdle()
        // Asha has one unread notice; the read one is not posted.
        val n = nm.allNotifications.single()
        assertEquals("New lead", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(R.drawable.ic_stat, n.smallIcon.resId)
        // The same notice is not posted again on the next start.
        manager.cancelAll()
        rule.activityRule.scenario.recreate()
        waitFor("Leads")
        rule.mainClock.advanceTimeBy(3000)
        rule.waitForIdle()
        assertEquals(0, nm.size())
    }

    @Test
    fun anOfferedUpdateDownloadsAndReachesTheInstaller() {
        // Install permission is already granted, so Update now goes straight to the download.
        shadowOf(ctx.packageManager).setCanRequestPackageInstalls(true)
        offerUpdate(force = false)
        assertTrue(seen("Later"))
        tap("Update now")
        waitFor("Install now")
        // The downloaded file is named after the offered code, 211, under cacheDir/updates.
        val file = File(ctx.cacheDir, "updates/torrario-211.apk")
        assertTrue(file.readBytes().decodeToString().startsWith("Torrario 2.10.0 stand-in package"))
        var sent: Intent? = null
        rule.activityRule.scenario.onActivity { sent = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, sent!!.action)
        assertEquals("application/vnd.android.package-archive", sent!!.type)
        assertEquals("content", sent!!.data!!.scheme)
        // A content: URI with this authority shows the APK was handed to the installer through a
        // FileProvider rather than as a raw file path.
        assertEquals(ctx.packageName + ".files", sent!!.data!!.authority)
    }

    @Test
    fun withoutInstallPermissionTheCardAsksForItFirst() {
        // No install permission has been granted here, so Update now must send the user to the
        // unknown-sources settings first.
        offerUpdate(force = false)
        tap("Update now")
        waitFor("Allow, then tap Update")
        var sent: Intent? = null
        rule.activityRule.scenario.onActivity { sent = shadowOf(it).nextStartedActivity }
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, sent!!.action)
        // Once allowed, Update installs the file already downloaded.
        shadowOf(ctx.packageManager).setCanRequestPackageInstalls(true)
        tap("Allow, then tap Update")
        waitFor("Install now")
    }

    @Test
    fun downloadReportsProgressAndRejectsAFileThatDoesNotMatch() = runBlocking {
        (server.service as Releases).offer = mapOf("code" to 211, "name" to "2.11.0")
        // first holds the offered update; the !! fails the test when the check found nothing to
        // offer.
        val upd = Updater.check(ctx).first!!
        val seenProgress = mutableListOf<Float>()
        // The callback receives progress fractions, and the last one reported must be exactly 1f.
        val file = Updater.download(ctx, upd) { seenProgress += it }!!
        assertEquals(1f, seenProgress.last())
        // Lowercase hex, two digits per byte, which is the form compared with upd.sha.
        val sha = MessageDigest.getInstance("SHA-256").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
        assertEquals(upd.sha, sha)
        // The same update with a sha that differs from the file's digest; download must return
        // null, and the earlier file at that path must no longer exist.
        val wrong = Upd(upd.code, upd.name, upd.url, "0".repeat(64), upd.size, upd.notes, false)
        assertNull(Updater.download(ctx, wrong) {})
        assertFalse(file.exists())
    }

    @Test
    fun aFailedDownloadShowsTryAgain() {
        offerUpdate(force = false)
        // With the service stopped, the download request fails, which the card reports with Try
        // again.
        server.service.stop()
        tap("Update now")
        waitFor("Try again")
        assertTrue(seen("Download failed"))
    }

    @Test
    fun aForcedUpdateCannotBeDismissed() {
        offerUpdate(force = true)
        assertTrue(seen("This update is required"))
        assertFalse(seen("Later"))
        // Back does not dismiss a forced update; the card is still showing afterwards.
        Espresso.pressBack()
        rule.waitForIdle()
        assertTrue(seen("New update ready"))
    }
}
