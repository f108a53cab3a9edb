/*
 * Renders the "PAGE TEXT" editor as a headline field, a role field, an intro field and three point
 * fields. Each field writes its edits straight back into caller-owned state, cut to a fixed
 * length. Those writes go through MutableState and SnapshotStateList, so the fields recompose with
 * the new text.
 */
package online.torrario.next

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * points must hold at least three entries, or points[i] throws IndexOutOfBoundsException.
 */
internal class PartnerPageScreenTextCard(
    private val points: SnapshotStateList<String>,
    private val headline: MutableState<String>,
    private val role: MutableState<String>,
    private val intro: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
            Text(
                "PAGE TEXT",
                color = orange,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.5.sp,
            )
            // take(80) keeps only the first 80 characters, so pasting 100 characters stores 80.
            Field(
                headline.value,
                { headline.value = it.take(80) },
                "Headline",
            )
            Field(
                role.value,
                { role.value = it.take(60) },
                "Your role (e.g. Digital card advisor)",
            )
            // The intro allows up to 240 characters and is shown over three lines.
            Field(
                intro.value,
                { intro.value = it.take(240) },
                "Short intro",
                lines = 3,
            )
            // Three bullet point fields.
            repeat(3) { i ->
                Field(
                    points[i],
                    { points[i] = it.take(70) },
                    "Point ${i + 1}",
                )
            }
            // This is shown as a notice only, and nothing in this card checks the text for links.
            Text("Please leave web links out of the text and do not promise income.",
                color = muted, fontSize = 12.sp)
    }
}
