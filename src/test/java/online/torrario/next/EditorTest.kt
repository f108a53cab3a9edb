package online.torrario.next

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The card editor (overlay "edit"), through MainActivity against the stand-in service. */
class EditorTest : AppTest() {
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    private fun openEditor() {
        signIn("asha@example.com")
        // The notification primer comes up once after sign-in; it is answered first.
        waitForPrimer()
        tap("Cancel")
        waitGone("Stay in the loop?")
        // The card home shows the card once it has loaded.
        waitFor("Interior Designer")
        press("Edit")
        waitFor("Edit card")
    }

    /** Like tap, but the whole text must match ("Save" is not "Save address"). */
    private fun press(text: String) {
        waitFor(text)
        val node = rule.onAllNodes(hasText(text) and hasClickAction())[0]
        // Controls inside the editor's scrolling column are scrolled to first; the bar and dialogs don't scroll.
        try { node.performScrollTo() } catch (e: AssertionError) {}
        node.performClick()
    }

    /** The signed-in card as the service now has it. */
    private fun me(): JSONObject {
        val c = URL(Net.base + "/torrario-cards/v1/me").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + Store(ctx).token)
        return JSONObject(c.inputStream.use { String(it.readBytes()) }).getJSONObject("card")
    }

    @Test
    fun editedProfileFieldIsSavedAndShownOnTheCardHome() {
        openEditor()
        press("About & contact")
        field("Role / title").performScrollTo().performTextReplacement("Lighting Designer")
        press("Save")
        waitFor("Saved. Your card is live.")
        assertEquals("Lighting Designer", me().getJSONObject("data").getString("title"))
        // Saved, so leaving asks nothing.
        press("‹ Back")
        waitGone("Edit card")
        waitFor("Lighting Designer")
    }

    @Test
    fun uploadedPhotoIsStoredAndItsUrlSaved() {
        openEditor()
        val picked = Uri.parse("content://media/picked/1")
        shadowOf(ctx.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(Base64.decode(PNG, Base64.DEFAULT)) }
        press("Upload")
        val sa = shadowOf(rule.activity)
        val req = sa.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.action)
        rule.runOnUiThread { sa.receiveResult(req.intent, Activity.RESULT_OK, Intent().setData(picked)) }
        waitFor("Change")
        press("Save")
        waitFor("Saved. Your card is live.")
        val url = me().getJSONObject("data").getString("photo")
        assertTrue(url, url.startsWith(Net.base + "/files/"))
        // The service serves the uploaded bytes at that address.
        val c = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, c.responseCode)
        assertEquals("image/jpeg", c.contentType)
        assertTrue(c.inputStream.use { it.readBytes() }.isNotEmpty())
    }

    @Test
    fun leavingWithUnsavedChangesAsksFirst() {
        openEditor()
        press("About & contact")
        field("City").performScrollTo().performTextReplacement("Pune")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("Leave without saving?")
        press("Keep editing")
        waitGone("Leave without saving?")
        assertTrue(seen("Edit card"))
        press("‹ Back")
        waitFor("Leave without saving?")
        press("Discard changes")
        waitGone("Edit card")
        assertEquals("Mumbai", me().getJSONObject("data").getString("city"))
    }

    @Test
    fun slugWithBadCharactersIsRefusedAndAGoodOneSaved() {
        openEditor()
        press("Address & visibility")
        // Capitals become lower case; the space and "!" never reach the field.
        field("Address").performScrollTo().performTextReplacement("Asha Studio!")
        field("Address").assertTextEquals("Address", "ashastudio")
        // The service refuses an address another card has.
        field("Address").performTextReplacement("ravi-menon")
        press("Save address")
        waitFor("That address is taken")
        assertEquals("asha-kapoor", me().getString("slug"))
        field("Address").performTextReplacement("asha-studio")
        press("Save address")
        waitFor("Address updated.")
        assertEquals("asha-studio", me().getString("slug"))
        assertTrue(seen("cards.example/asha-studio"))
        // The card home links to the new address too, on the back of its card.
        press("‹ Back")
        tap("TORRARIO")
        waitFor("cards.example/asha-studio")
    }

    @Test
    fun passwordShorterThanFourIsRefused() {
        openEditor()
        press("Address & visibility")
        field("New password").performScrollTo().performTextInput("abc")
        rule.onNode(hasText("Set password") and hasClickAction()).assertIsNotEnabled()
        field("New password").performTextInput("d")
        rule.onNode(hasText("Set password") and hasClickAction()).assertIsEnabled()
        press("Set password")
        waitFor("Password set.")
        assertTrue(me().getBoolean("has_password"))
        press("Remove password")
        waitFor("Password removed.")
        assertFalse(me().getBoolean("has_password"))
    }

    private companion object {
        /** A 54×72 orange PNG, the picture the picker hands back. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAADYAAABICAIAAAAyD5E7AAAATUlEQVR42u3OQQkAAAgEsAtjM/s38GENkcECLNN1XBQVFRUVFRUVFRUVFRUVFRUVFRUVFRUVFRUVFRUVFRUVFRUVFRUVFRUVFRUVPxcXl6j223tCuFMAAAAASUVORK5CYII="
    }
}
