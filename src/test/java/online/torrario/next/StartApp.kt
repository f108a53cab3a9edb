package online.torrario.next

import android.app.DatePickerDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso
import java.io.File
import java.time.LocalDate
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadow.api.Shadow

/**
 * The README's start: the stand-in service and MainActivity under Robolectric, then the steps of
 * -Dsteps (";"-separated, or "@file" with one step a line), printing the screen's text after each:
 *   tap TEXT | press TEXT (the last clickable node with exactly TEXT, e.g. in a dialog)
 *   | type LABEL=TEXT (replaces the field's text) | pick YYYY-MM-DD (the open date picker)
 *   | wait TEXT | sleep SECONDS | back | allow, deny (answer the app's last permission request as
 *   the system dialog would) | grant PERMISSION (switched on in the phone's settings; "installs"
 *   is "Allow from this source") | reader (a reader phone taps this one and prints what it read)
 * | toggle (the first on/off switch). tap falls back to a content description (an icon's). tap, press
 * and type wait up to 10 s for their node.
 * -Dseed=FILE starts the service with another seed. The screen is 320dp wide: Robolectric hangs on
 * dialogs that hold a text field on wider screens (robolectric#8460).
 */
@Config(qualifiers = "w320dp-h1400dp-mdpi")
class StartApp : AppTest() {
    @Test
    fun run() {
        val given = System.getProperty("steps").orEmpty()
        val steps = (if (given.startsWith("@")) File(given.drop(1)).readLines() else given.split(";"))
            .map { it.trim() }.filter { it.isNotEmpty() }
        // A phone with NFC switched on, so that tap sharing can be tried.
        val app = rule.activity.application
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        Shadow.extract<ShadowNfcAdapter>(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        rule.waitForIdle()
        println("== start\n" + screen())
        for (step in steps) {
            val (cmd, arg) = (step.split(" ", limit = 2) + "").let { it[0] to it[1].trim() }
            when (cmd) {
                "tap" -> rule.onAllNodes(hasContentDescription(arg)).let {
                    if (!seen(arg) && it.fetchSemanticsNodes().isNotEmpty()) it[0].performClick() else tap(arg)
                }
                "toggle" -> rule.onAllNodes(isToggleable())[0].performClick()
                "reader" -> {
                    val tag = Robolectric.setupService(CardTagService::class.java)
                    fun apdu(hex: String) = tag.processCommandApdu(hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray(), null)
                    val on = apdu("00A4040007D276000085010100").contentEquals(byteArrayOf(0x90.toByte(), 0))
                    println("== reader read: " + if (!on) "nothing" else {
                        apdu("00A4000C02E103"); apdu("00B000000F"); apdu("00A4000C02E104")
                        val n = apdu("00B0000002").let { ((it[0].toInt() and 0xFF) shl 8) or (it[1].toInt() and 0xFF) }
                        NdefMessage(apdu("00B00002" + "%02X".format(n)).copyOfRange(0, n)).records[0].toUri()
                    })
                }
                "press" -> (hasText(arg, false) and hasClickAction()).let { m ->
                    rule.waitUntil(10_000) { rule.onAllNodes(m).fetchSemanticsNodes().isNotEmpty() }
                    rule.onAllNodes(m).fetchSemanticsNodes().size.let { rule.onAllNodes(m)[it - 1].performClick() }
                }
                "type" -> arg.substringBefore("=").let { label ->
                    rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction() and hasText(label)).fetchSemanticsNodes().isNotEmpty() }
                    field(label).performTextReplacement(arg.substringAfter("="))
                }
                "pick" -> {
                    ShadowLooper.idleMainLooper()
                    val d = LocalDate.parse(arg)
                    (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                        updateDate(d.year, d.monthValue - 1, d.dayOfMonth)
                        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                    }
                    ShadowLooper.idleMainLooper()
                }
                "wait" -> waitFor(arg)
                "sleep" -> rule.mainClock.advanceTimeBy((arg.toDouble() * 1000).toLong())
                "back" -> Espresso.pressBack()
                "allow", "deny" -> rule.activityRule.scenario.onActivity { a ->
                    val req = shadowOf(a).lastRequestedPermission
                    val granted = cmd == "allow"
                    req.requestedPermissions.forEach {
                        if (granted) shadowOf(a.application).grantPermissions(it) else shadowOf(a.application).denyPermissions(it)
                    }
                    val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                    a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(req.requestedPermissions.size) { result })
                }
                "grant" -> rule.activityRule.scenario.onActivity {
                    if (arg == "installs") shadowOf(it.packageManager).setCanRequestPackageInstalls(true)
                    else shadowOf(it.application).grantPermissions(arg)
                }
                else -> error("unknown step: $step")
            }
            rule.waitForIdle()
            println("== $step\n" + screen())
        }
    }

    private fun screen(): String {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += "[${it.text}]" }
            n.children.forEach { walk(it) }
        }
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { walk(it) }
        val nm = rule.activity.getSystemService(NotificationManager::class.java)
        shadowOf(nm).allNotifications.forEach { out += "(notification: ${it.extras.getCharSequence(Notification.EXTRA_TITLE)})" }
        return out.joinToString(" | ")
    }
}
