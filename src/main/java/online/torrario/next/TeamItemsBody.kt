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
        c: LazyItemScope,
        i1: Int
    ) {
        val composer = currentComposer
        val entry: JSONObject = this.items[i1] as JSONObject
        composer.startReplaceGroup(-2127521632)
        val mix = Modifier
        val modifier: Modifier = mix.fillMaxWidth(1.0f).glass(RoundedCornerShape(18)).padding(12.dp)
        Row(modifier, Arrangement.Start, Alignment.Top) {
            // A missing qty reads as 0 and a missing created_at reads as an empty string.
            val optInt: Int = entry.optInt("qty")
            val s: String = entry.optString("created_at")
            // With qty 3, this gives "3 card(s) · " followed by the first ten characters of
            // created_at. Shorter values are kept whole.
            val string: String = "" + optInt + " card(s) · " + s.take(10)
            val creamColor = cream
            val fontSize = 13.sp
            Text(string, mix.weight(1f), creamColor, fontSize)
            val s2: String = entry.optString("status")
            Text(nice(s2), color = amber, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
        composer.endReplaceGroup()
    }
}
