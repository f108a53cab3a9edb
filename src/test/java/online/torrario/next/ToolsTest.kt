/*
 * Covers the More tab's tools — appointments, automations, card orders, referrals, offers and team
 * cards — run in a 320dp-wide window set by @Config. openTool opens More, scrolls to a row and
 * taps it; press waits until enough exact-text clickable nodes exist and taps the one at the given
 * index; pressLast taps the final match, which reaches a dialog's button when the list behind it
 * shows the same label. Appointment days are chosen in the platform DatePickerDialog, so the main
 * looper is idled around it, and freeWeekday supplies a weekday ten or more days ahead.
 */
package online.torrario.next

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import java.time.DayOfWeek
import java.time.LocalDate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

// Robolectric loops forever on a text field inside a dialog when the window is wider than 320dp
// (robolectric/robolectric#8460); the appointment and address dialogs have text fields.
@Config(qualifiers = "w320dp-h1400dp-mdpi")
class ToolsTest : AppTest() {
    /**
     * Substring match by default; false counts exact matches only.
     */
    private fun count(text: String, substring: Boolean = true) =
        rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().size

    /** Opens a tool from the More tab. */
    private fun openTool(title: String) {
        tap("More")
        // Waits for a More-tab entry, so the list is composed before it is searched or scrolled.
        waitFor("Edit my card")
        // Scrolls only when the title is not already composed, using the first scrollable
        // container in the tree.
        if (!seen(title)) rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(title))
        tap(title)
    }

    /** Taps the clickable node whose text is exactly [text]; with several, the [index]th. */
    private fun press(text: String, index: Int = 0) {
        // Waits until there are more matches than the index, so an index of 3 waits for four;
        // exact match keeps "Delete" from matching "Delete this invite?".
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, false) and hasClickAction()).fetchSemanticsNodes().size > index }
        rule.onAllNodes(hasText(text, false) and hasClickAction())[index].performClick()
    }

    /** Taps the last clickable node whose text is exactly [text], e.g. the one in an open dialog. */
    private fun pressLast(text: String) {
        val all = rule.onAllNodes(hasText(text, false) and hasClickAction())
        // Taps the last match in tree order, so at least one match must exist.
        all[all.fetchSemanticsNodes().size - 1].performClick()
    }

    /** Picks [day] in the appointment dialog's native date picker. */
    private fun pickDay(day: LocalDate) {
        press("Pick a day")
        // Lets the tap's dialog actually show, so ShadowDialog returns the date picker rather than
        // an earlier dialog.
        ShadowLooper.idleMainLooper()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so March (monthValue 3) is passed as 2.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        // The positive button confirms the pick; idling afterwards delivers the date callback to
        // the app.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** A weekday well after the seeded appointments, when the card takes bookings 10:00-18:00. */
    private fun freeWeekday(): LocalDate {
        // Starts ten days ahead and steps past weekends; a Saturday moves to Sunday and then to
        // Monday.
        var d = LocalDate.now().plusDays(10)
        while (d.dayOfWeek == DayOfWeek.SATURDAY || d.dayOfWeek == DayOfWeek.SUNDAY) d = d.plusDays(1)
        return d
    }

    @Test
    fun addingAnAppointmentOnAFreeSlotListsItAndTakesTheSlot() {
        signIn("asha@example.com")
        openTool("Appointments")
        waitFor("Riya Sharma")
        val day = freeWeekday()
        press("Add an appointment")
        pickDay(day)
        // The picked day's open slots are listed as buttons; 11:00 AM must be among them.
        waitFor("11:00 AM")
        press("11:00 AM")
        type("Name", "Dia Khan")
        type("Phone", "9876500099")
        type("Service", "Consultation")
        press("Add")
        waitFor("Added to your appointments.")
        waitFor("Dia Khan")
        // The same day again: 11:00 is taken now, the hour before stays free.
        press("Add an appointment")
        pickDay(day)
        rule.waitUntil(10_000) { seen("10:00 AM", false) }
        // The booked hour is no longer offered once the appointment has been added.
        assertFalse(seen("11:00 AM", false))
    }

    @Test
    fun confirmingAndDeletingChangeTheList() {
        signIn("asha@example.com")
        openTool("Appointments")
        waitFor("Riya Sharma")
        assertTrue(seen("Waiting (1)"))
        press("Confirm")
        waitFor("Confirmed — the guest has been notified.")
        waitFor("Waiting (0)")
        assertTrue(seen("Riya Sharma"))
        // Riya comes first among the upcoming appointments.
        press("Delete")
        waitFor("Permanently delete?")
        // The dialog's Delete comes after the list's Delete chips in the tree, so the last match
        // is the confirm button.
        pressLast("Delete")
        waitFor("Deleted.")
        waitGone("Riya Sharma")
        assertTrue(seen("Karan Mehta"))
    }

    @Test
    fun aPlanWithoutAppointmentsShowsTheUpgradeMessage() {
        signIn("kiran@example.com")
        openTool("Appointments")
        waitFor("Appointments are part of a higher plan. Upgrade from More → Your plan.")
        assertFalse(seen("Riya Sharma"))
    }

    @Test
    fun turningOffAndRunningAnAutomation() {
        signIn("asha@example.com")
        openTool("Automations")
        waitFor("Thank new leads on WhatsApp")
        // Waits for two active automations and one inactive one before acting.
        rule.waitUntil(10_000) { count("Turn off", false) == 2 && count("Turn on", false) == 1 }
        press("Turn off")
        // Turning one off leaves two offering Turn on.
        rule.waitUntil(10_000) { count("Turn on", false) == 2 }
        press("Run now")
        waitFor("Followed up 2 new leads")
    }

    @Test
    fun changingAnOrdersAddressAndAShortPincodeIsRefused() {
        signIn("asha@example.com")
        openTool("NFC cards & orders")
        waitFor("Deliver to: 14 Hill Road, Bandra West, Mumbai 400050")
        press("Change address")
        waitFor("Delivery address")
        // Replaces the pincode with five digits, which the save must refuse.
        field("Pincode (6 digits)").performTextReplacement("40005")
        press("Save address")
        waitFor("Enter a 6-digit pincode")
        // The refused save leaves the delivery line unchanged.
        assertTrue(seen("Deliver to: 14 Hill Road, Bandra West, Mumbai 400050"))
        press("Change address")
        waitFor("Delivery address")
        field("House, street, area, city").performTextReplacement("22 Sea View, Juhu")
        field("Pincode (6 digits)").performTextReplacement("400049")
        press("Save address")
        waitFor("Address updated.")
        // The new line joins the street text and the pincode.
        waitFor("Deliver to: 22 Sea View, Juhu 400049")
    }

    @Test
    fun creatingRemindingAndDeletingAnInvite() {
        signIn("asha@example.com")
        openTool("Refer & earn")
        waitFor("Your invites (3)")
        type("Name", "Omar Sheikh")
        type("Phone or email", "omar@example.com")
        press("Send invite")
        waitFor("Invite sent.")
        waitFor("Your invites (4)")
        // Scrolls down to the new invite, so its Remind and Delete buttons are composed for the
        // indexed presses.
        reachText("Omar Sheikh")
        // Omar's invite is the fourth.
        press("Remind", 3)
        // The share launch is recorded on the application's shadow, so this polls it until an
        // intent is queued.
        rule.waitUntil(10_000) { shadowOf(ApplicationProvider.getApplicationContext<Application>()).peekNextStartedActivity() != null }
        val sent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        // The started intent wraps the share intent in EXTRA_INTENT, so the message text is read
        // from the inner one.
        val text = sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("Omar Sheikh") && text.contains("/r/asha-k"))
        // Index 3 again selects the fourth invite's Delete.
        press("Delete", 3)
        waitFor("Delete this invite?")
        pressLast("Delete")
        waitGone("Delete this invite?")
        // The list was scrolled down to Omar; the outcome shows above the form.
        reachText("Invite deleted.")
        // The notice comes before the reload that brings the new count.
        reachText("Your invites")
        // After the reload the invite count is back to 3.
        waitFor("Your invites (3)")
        assertFalse(seen("Omar Sheikh"))
    }

    @Test
    fun theOffersListShowsTheCardsDeals() {
        signIn("asha@example.com")
        openTool("Offers & pop-ups")
        waitFor("Free first consultation")
        assertTrue(seen("10% off full-home projects"))
    }

    @Test
    fun theTeamListShowsCardsAndRequests() {
        signIn("asha@example.com")
        openTool("Team cards")
        waitFor("Kapoor Interiors")
        assertTrue(seen("Dev Kapoor") && seen("https://cards.example/dev-kapoor"))
        assertTrue(seen("Sara Thomas"))
        reachText("Extra card for a new designer")
    }

    /** Scrolls the open list until [text] is composed. */
    private fun reachText(text: String) {
        // Substring match, so a partial text such as "Your invites" reaches the heading whatever
        // its count.
        if (!seen(text)) rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text, true))
        waitFor(text)
    }
}
