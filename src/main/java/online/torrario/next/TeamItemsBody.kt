/*
 * Draws one row of the team list for an index. The row is full width, drawn on a glass background,
 * and shows the quantity and date on the left and the status on the right. Items are read by
 * position and cast to JSONObject, so a non-JSONObject entry throws.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

class TeamItemsBody(
    private val items: List<*>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val composer = currentComposer
        val entry: JSONObject = this.items[index] as JSONObject
        composer.startReplaceGroup(-2127521632)
        val modifierCompanion = Modifier
        // An Int passed to RoundedCornerShape is a percentage of the shape's size. padding comes
        // after glass, so the 12 dp sits inside the background.
        val modifier: Modifier = modifierCompanion.fillMaxWidth(1.0f).glass(RoundedCornerShape(18)).padding(12.dp)
        Row(modifier, Arrangement.Start, Alignment.Top) {
            // A missing qty reads as 0 and a missing created_at reads as an empty string.
            val qty: Int = entry.optInt("qty")
            val createdAt: String = entry.optString("created_at")
            // With qty 3, this gives "3 card(s) · " followed by the first ten characters of
            // created_at. Shorter values are kept whole.
            val label: String = "" + qty + " card(s) · " + createdAt.take(10)
            // weight(1f) gives the label all the width left after the status text, which pushes
            // the status to the right end.
            Text(label, modifierCompanion.weight(1f), cream, 13.sp)
            val status: String = entry.optString("status")
            // A missing status gives an empty string, which is passed to nice as it is.
            Text(nice(status), color = amber, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
        composer.endReplaceGroup()
    }
}
