/*
 * Shows one wall entry as a card with a bold name and a muted second line.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import org.json.JSONObject

@Composable
internal fun LazyItemScope.wallItem(entry: JSONObject) {
    Card {
        Text(entry.optString("name"), color = Color.White, fontWeight = FontWeight.Bold)
        // Uses title, and falls back to text when title is blank or missing.
        Text(entry.optString("title").ifBlank { entry.optString("text") }, color = muted, fontSize = 12.sp)
    }
}
