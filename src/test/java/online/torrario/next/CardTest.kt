package online.torrario.next

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import android.app.Application
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import androidx.compose.ui.test.isToggleable
import org.junit.Assert.assertArrayEquals
import org.robolectric.Robolectric
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNfcAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config

class CardTest : AppTest() {
    /**
     * The application context, whose Robolectric shadow records the activities the app starts.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Taps the clickable node whose text is exactly [text]. */
    private fun press(text: String) {
        // Unlike tap, hasText here matches the whole text and nothing is scrolled, so "Share"
        // cannot hit a longer label that merely contains it.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()
    }

    private fun openRename() {
        // The rename control is an icon with no text, so it is found by its content description.
        rule.onNode(hasContentDescription("Rename card")).performClick()
        waitFor("Name shown on your card")
    }

    /** The text the last started activity hands to the share sheet. */
    private fun sharedText(): String {
        // nextStartedActivity removes the intent it returns, so two share taps need two calls,
        // read in the order they happened.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT; the one-argument
        // getParcelableExtra is deprecated on newer API levels.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun cardHomeShowsTheSeededCardAndItsTotals() {
        signIn("asha@example.com")
        waitFor("Interior Designer · Kapoor Interiors")
        assertTrue(seen("Kapoor Interiors"))
        // Totals of the last 30 days: 49 views, 14 clicks, 6 saves; two leads are unread.
        rule.waitUntil(10_000) { seen("49", false) && seen("14", false) && seen("6", false) }
        waitFor("2 new enquiries")
        assertTrue(seen("% complete"))
    }

    @Test
    fun shareHandsTheCardLinkToTheShareSheet() {
        signIn("asha@example.com")
        waitFor("Interior Designer · Kapoor Interiors")
        press("Share")
        // From the card home only the ending is checked; the QR sheet's Share below must match the
        // whole message.
        assertTrue(sharedText().endsWith("https://cards.example/asha-kapoor"))
        press("QR")
        waitFor("Scan to save my card")
        assertTrue(seen("cards.example/asha-kapoor"))
        press("Share")
        assertEquals("Here is my Example card: https://cards.example/asha-kapoor", sharedText())
        press("WhatsApp")
        val wa = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, wa.action)
        // The message is form-encoded into the query: spaces become "+", ":" becomes %3A and "/"
        // becomes %2F.
        assertTrue(wa.dataString!!.startsWith("https://wa.me/?text=Here+is+my+Example+card%3A+https%3A%2F%2Fcards.example%2Fasha-kapoor"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theQrCodeDecodesBackToTheCardLink() {
        signIn("asha@example.com")
        press("QR")
        waitFor("Scan to save my card")
        // The window is drawn into a bitmap and the code's square cut out of it.
        val b = rule.onNodeWithTag("qr").fetchSemanticsNode().boundsInWindow
        val root = rule.activity.window.decorView
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screen))
        val bmp = Bitmap.createBitmap(screen, b.left.toInt(), b.top.toInt(), b.width.toInt(), b.height.toInt())
        val px = IntArray(bmp.width * bmp.height)
        bmp.getPixels(px, 0, bmp.width, 0, 0, bmp.width, bmp.height)
        // The ARGB pixels become luminance, HybridBinarizer thresholds them to black and white,
        // and QRCodeReader decodes the result.
        val result = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px))))
        assertEquals("https://cards.example/asha-kapoor", result.text)
    }

    @Test
    fun aTapServesTheSavedCardLinkOnlyWhileSharingIsOn() {
        // A phone with NFC switched on.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        // The NFC and host card emulation features, plus an enabled adapter, are what make the Tap
        // screen offer sharing.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        Shadow.extract<ShadowNfcAdapter>(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        signIn("asha@example.com")
        waitFor("Interior Designer · Kapoor Interiors")
        press("Tap")
        waitFor("Tap to share is off")
        // The service is created directly, and apdu turns a hex string into command bytes, e.g.
        // "00A4" into 0x00, 0xA4.
        val tag = Robolectric.setupService(CardTagService::class.java)
        fun apdu(hex: String) = tag.processCommandApdu(hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray(), null)
        val ok = byteArrayOf(0x90.toByte(), 0x00)
        val selectApp = "00A4040007D276000085010100"
        // While sharing is off, even the application select is answered with Ndef.NOT_FOUND.
        assertArrayEquals(Ndef.NOT_FOUND, apdu(selectApp))
        rule.onNode(isToggleable()).performClick()
        waitFor("Ready. Hold your phone to theirs")
        // A reader's sequence: the NDEF application, the capability container, then the NDEF file.
        assertArrayEquals(ok, apdu(selectApp))
        assertArrayEquals(ok, apdu("00A4000C02E103"))
        val cc = apdu("00B000000F")
        // Bytes 9 and 10 of the capability container, read big-endian, name the NDEF file that is
        // selected next.
        assertEquals(0xE104, ((cc[9].toInt() and 0xFF) shl 8) or (cc[10].toInt() and 0xFF))
        assertArrayEquals(ok, apdu("00A4000C02E104"))
        val nlen = apdu("00B0000002")
        // The first two bytes of the NDEF file hold the message length, big-endian.
        val len = ((nlen[0].toInt() and 0xFF) shl 8) or (nlen[1].toInt() and 0xFF)
        // Reading only the length leaves the tap count untouched; it rises to 1 once the body has
        // been read.
        assertEquals(0, TapPrefs.INSTANCE.taps(app))
        // The body is read from offset 2; its length is written as a single hex byte.
        val body = apdu("00B00002" + "%02X".format(len))
        // The len data bytes are followed by the 90 00 status word.
        assertArrayEquals(ok, body.copyOfRange(len, len + 2))
        val uri = NdefMessage(body.copyOfRange(0, len)).records[0].toUri()
        assertEquals("https://cards.example/asha-kapoor", uri.toString())
        assertEquals(1, TapPrefs.INSTANCE.taps(app))
    }

    // A Compose dialog holding a text field never idles under Robolectric in a window wider than
    // 320dp (robolectric/robolectric#8460), so the rename tests run 320dp wide.
    @Test
    @Config(qualifiers = "+w320dp")
    fun renameChangesTheCardNameAfterRefresh() {
        signIn("asha@example.com")
        waitFor("Interior Designer · Kapoor Interiors")
        openRename()
        // performTextInput appends, so the old name is cleared first.
        field("Name").performTextClearance()
        field("Name").performTextInput("Asha K Studio")
        press("Save name")
        waitGone("Name shown on your card")
        // The card home reads the name from the card data the refresh brought back.
        waitFor("Asha K Studio")
        assertTrue(seen("Interior Designer · Kapoor Interiors"))
    }

    @Test
    @Config(qualifiers = "+w320dp")
    fun renameInDemoAsksToSignIn() {
        tap("Explore the app with sample data")
        waitFor("Founder · Rao Realty")
        openRename()
        // Without clearing, " Jr" is appended to the demo card's name, so the field is not empty
        // when saved.
        field("Name").performTextInput(" Jr")
        press("Save name")
        waitFor("Sign in to rename your own card.")
    }
}
