/*
 * Renders one collapsible guide card: a header with kicker, title and time, and, when expanded,
 * the lede plus numbered steps. All cards share one open holder that stores the expanded index, or
 * -1 for none, so expanding one card collapses the others.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun TappySubGuideItem(state: AppState, open: MutableState<Int>, index: Int) {

    // index must be a valid position in state.guides, and the same index identifies this card in
    // open.
    val guide = state.guides[index]

    // The whole padded card is the tap target; for example, with open at 2, tapping card 2 sets -1
    // and tapping card 0 sets 0, which collapses card 2.
    Column(
        Modifier
            .fillMaxWidth()
            .enter(index)
            .glass(RoundedCornerShape(22.dp))
            // Tapping an open guide collapses it, otherwise it becomes the open one
            .pressable { open.value = if (open.value == index) -1 else index }
            .padding(16.dp)
    )
    {
        // The weighted title column fills the leftover width, which keeps the time pinned to the
        // right.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(
                    text = guide.kick,
                    color = Orange, fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 2.sp
                )
                // Color.Unspecified makes the text take its colour from the surrounding style or
                // content colour rather than a fixed value.
                Text(text = guide.title, color = Color.Unspecified, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            Text(text = guide.time, color = Muted, fontSize = 12.sp)
        }

        // The body shows only for the card whose index equals open, and it is removed on
        // recomposition when open changes.
        if (open.value == index) {
            Text(
                text = guide.lede,
                color = Muted,
                fontSize = 13.sp,
                modifier = Modifier.padding(top = 6.dp))

            guide.steps.forEachIndexed { stepIndex, step ->
                Row(Modifier.padding(top = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Badge numbers start at 1, so stepIndex 0 shows 1.
                    val num = stepIndex + 1
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .background(Orange, androidx.compose.foundation.shape.CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("$num", color = Color.Unspecified, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    }
                    Column {
                        Text(text = step.title, color = Color.Unspecified, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        Text(text = step.text, color = Muted, fontSize = 12.sp)
                    }
                }
            }
        }
    }

}
