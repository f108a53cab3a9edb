package online.torrario.next

import android.content.Context
import androidx.compose.runtime.Composable
import org.json.JSONObject

@Composable
internal fun WhatsAppChip(context: Context, lead: JSONObject) {
    Chip("WhatsApp", false, { openWhatsApp(context, lead) })
}

/** Opens a WhatsApp chat with the lead, keeping only the digits of the stored phone number. */
internal fun openWhatsApp(context: Context, lead: JSONObject) {
    // Shown only for a non-blank phone, but a phone with no digits still gives a bare wa.me link.
    openUrl(context, "https://wa.me/" + s(lead, "phone").filter { Character.isDigit(it) })
}
