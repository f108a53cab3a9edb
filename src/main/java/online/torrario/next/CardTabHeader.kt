/*
 * CardTab builds the home tab as one lazy column read from AppState. It shows a greeting with
 * avatar, a 3D card preview and name row, four action tiles, three stats counters, a completeness
 * panel, and then leads and tap items. Card text comes from one JSONObject through s lookups over
 * alternative key names, and the counters come from the totals object inside state.stats. Share
 * passes text to shareText, and the other taps only write state.overlay strings or state.tab. Each
 * item passes an increasing index to enter.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

@Composable
fun CardTab(state: AppState) {
    val user = state.user; val card = state.card
    val totals = state.stats?.optJSONObject("totals")
    // The card's own data (the demo card is its own data). Missing data becomes an empty object,
    // so every lookup reads blank and completeness starts at 0 of 12.
    val data = (if (state.demo) card else state.cardData) ?: JSONObject()
    // optString returns "" rather than null, so the "me" fallback is used only when state.user
    // itself is null.
    val url = "https://cards.example/${user?.optString("subdomain") ?: "me"}"
    val ctx = LocalContext.current
    val fields = listOf("name", "display_name", "title", "role", "designation", "company", "business", "bio", "description", "phone", "email", "website")
    // With at least 4 keys, completeness counts every key the object actually holds instead of the
    // fixed 12 fields. For example, 6 keys with 4 non-blank gives 4 of 6, while 3 keys falls back
    // to the 12-field list. Either way keys.size is at least 4, never 0.
    val keys: List<String> = if (data.length() >= 4) data.keys().asSequence().toList() else fields
    // Number of card fields that are filled in
    val done = keys.count { data.optString(it).isNotBlank() }
    LazyColumn {
        item {
            Row(Modifier.fillMaxWidth().enter(0), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text("Hello,", color = Muted, fontSize = 14.sp)
                    Text(state.name, color = Color.White, fontSize = 30.sp, fontWeight = FontWeight.SemiBold)
                    Text("Meet once. Be remembered always.", color = Amber, fontSize = 15.sp, fontStyle = FontStyle.Italic, fontFamily = AccentFont)
                }
                Avatar(state, 58.dp, Modifier.padding(start = 12.dp).pressable { state.overlay = "edit" })
            }
        }
        item {
            // The name falls back to state.name when the s lookup is blank. CardNameRow below uses
            // the same expression, so the preview and the name row always show the same name.
            Card3D(data.s("name", "display_name").ifBlank { state.name }, data.s("title", "role", "designation"), data.s("company", "business"), url, Modifier.enter(1))
        }
        item {
            // Title and company are joined with " · " after blanks are dropped. For example,
            // "Designer" with a blank company gives just "Designer", and two blanks give "", which
            // makes CardNameRow hide its second line.
            CardNameRow(state, data.s("name", "display_name").ifBlank { state.name }, listOf(data.s("title", "role", "designation"), data.s("company", "business")).filter { it.isNotBlank() }.joinToString(" · "))
        }
        item {
            Row(Modifier.fillMaxWidth().enter(2), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                ActionTile("Share", Modifier.weight(1f), Icons.Default.Share) { shareText(ctx, "Here is my Cardloom card: $url") }
                // The named icon argument selects the DrawScope overload of ActionTile, so the QR
                // glyph is drawn on a canvas rather than taken from a vector icon.
                ActionTile("QR", Modifier.weight(1f), icon = QrGlyphDrawer) { state.overlay = "sub:share" }
                ActionTile("Edit", Modifier.weight(1f), Icons.Default.Edit) { state.overlay = "edit" }
                ActionTile("Tap", Modifier.weight(1f), Icons.Default.Bolt) { state.overlay = "sub:tap" }
            }
        }
        item {
            // Every one of the three counter tiles sets state.tab to 2 when pressed, whichever
            // counter it shows.
            Row(Modifier.fillMaxWidth().enter(3), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // A missing totals object or counter shows 0, since optInt defaults to 0 and a
                // null totals falls back to 0.
                listOf(
                    "Views" to (totals?.optInt("view") ?: 0),
                    "Clicks" to (totals?.optInt("click") ?: 0),
                    "Saves" to (totals?.optInt("save") ?: 0),
                ).forEach { (label, value) ->
                    Column(Modifier.weight(1f).glass(RoundedCornerShape(22.dp)).pressable { state.tab = 2 }.padding(14.dp)) {
                        AnimNumber(value)
                        Text(label, color = Muted, fontSize = 12.sp)
                    }
                }
            }
        }
        item {
            // The panel reacts to a tap only while details are missing; at 100% pressing it does
            // nothing.
            Column(Modifier.fillMaxWidth().enter(4).glass(RoundedCornerShape(24.dp)).pressable { if (done < keys.size) state.overlay = "edit" }.padding(18.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Integer division truncates, so 7 of 12 gives 700 / 12 = 58%. The text reads
                    // 100% only when every key is filled, and the division is safe because
                    // keys.size is never 0.
                    Text("Card ${done * 100 / keys.size}% complete", Modifier.weight(1f), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    if (done < keys.size) Text("Finish ›", color = Orange, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                }
                BarRow(if (done == keys.size) "Everything is filled in" else "${keys.size - done} details missing", done, keys.size)
            }
        }
        // A lead counts as unread when read_at is blank or the literal text "null", which
        // optString can return for a JSON null value.
        item { CardTabLeadsItem(state, state.leads.count { it.optString("read_at").isBlank() || it.optString("read_at") == "null" }) }
        item { CardTabTappyItem(state) }
    }
}
