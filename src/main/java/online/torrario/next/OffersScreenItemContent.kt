/*
 * Draws one offer as a card: a bold heading, then a label and value row for each recognised field
 * that has text.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

class OffersScreenItemContent(private val items: List<Any>) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // Non-JSONObject items make this cast throw; missing keys read as empty strings and are
        // skipped.
        val o = items[index] as JSONObject
        // Whitespace-only titles count as blank, so {"title":" ","label":"Spring"} shows Spring;
        // the rows follow the JSON key order, not the order of the allowed-name list.
        Card { val title=o.optString("title"); Text(title.ifBlank { o.optString("label") }.ifBlank { "Deal" }, color = Color.White, fontWeight = FontWeight.Bold)  // title, else label, else "Deal"
            // one row per known, non-blank offer field
            for (k in o.keys().asSequence().filter { it in listOf("code","off","ends","detail","text") && !o.optString(it).isBlank() }) Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) { Text(nice(k), modifier = Modifier.width(80.dp), color = muted, fontSize = 12.sp); Text(o.optString(k), color = cream, fontSize = 13.sp) }
        }
    }
}
