/*
 * Lists design templates from a JSON array as tappable rows, tinted orange when a row's "key"
 * equals selected. Tapping a row stores that key under "template" in ed. Each row shows an
 * optional poster, the template's name and vibe text, and a "Selected" label on the chosen one. A
 * null array renders nothing.
 */
package online.torrario.next

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONArray

@Composable
internal fun designTemplateRows(templates: JSONArray?, selected: String, ed: Ed) {
    if (templates == null) return
    for (i in 0 until templates.length()) {
        // Entries that are not JSON objects are skipped, so they produce no row.
        val template = templates.optJSONObject(i) ?: continue
        // optString gives "" when "key" is missing, so such a row counts as selected only when
        // selected is also "", and tapping it stores "".
        val key = template.optString("key")
        Row(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(if (key == selected) Orange.copy(alpha = 0.22f) else Color.White.copy(alpha = 0.05f))
                .pressable { ed.set("template", key) }
                .padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val poster = template.optString("poster")
            // Only values starting with "http" load an image. A missing poster yields "", and the
            // row then begins with the text column.
            if (poster.startsWith("http")) {
                RemoteImage(
                    poster,
                    Modifier
                        .size(54.dp, 72.dp)
                        .clip(RoundedCornerShape(10.dp))
                )
            }
            Column(Modifier.weight(1f)) {
                Text(template.optString("name"), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                // maxLines caps the vibe at two lines so long descriptions keep rows compact.
                Text(template.optString("vibe"), color = Muted, fontSize = 12.sp, maxLines = 2)
            }
            if (key == selected) Text("Selected", color = Amber, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
