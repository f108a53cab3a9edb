/*
 * Builds the profile card at the top of the partner list: a round avatar showing the name's
 * initial, beside a column with the full name and a fixed partner label. The card's position comes
 * from a counter shared with the menu rows below it.
 */
package online.torrario.next

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Ref

internal class PartnerMoreTabHeader(private val counter: Ref.IntRef, private val state: AppState) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Post-increment hands enter the counter's current value, then bumps it for the next item.
        // Padding comes after glass, so the 18 dp inset sits inside the rounded glass shape.
        val rowModifier = Modifier.fillMaxWidth(1.0F).enter(counter.element++).glass(RoundedCornerShape(26)).padding(18f.dp)

        // Row holding the avatar circle and the name column
        Row(rowModifier, Arrangement.Start, Alignment.CenterVertically) {

        // Avatar circle with the first letter of the name
        val boxModifier = Modifier.size(56f.dp).background(orange, CircleShape)
        Box(boxModifier, Alignment.Center) {
        // take(1) on an empty name gives "", so the circle shows no letter. A name like "sam"
        // shows "S".
        val initial = state.name.take(1).uppercase()
        val textColor = Color.White
        val fontWeight = FontWeight.Bold
        Text(initial, color = textColor, fontSize = 24.sp, fontWeight = fontWeight)
        }

        // Column with the name and the partner label
        val columnModifier = Modifier.padding(start = 14f.dp)
        Column(columnModifier) {
        // The full name is shown as it is, with no case change.
        Text(state.name, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text("Torrario partner", color = amber, fontSize = 13.sp)
        }
        }
    }
}
