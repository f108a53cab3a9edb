/*
 * Renders one label and value pair from a list as a rounded card in a lazy list, with the label in
 * small muted text above the value in bold white.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class InfoSubRowsItem(private val rows: List<Pair<String, String>>) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        Column(
            Modifier.fillMaxWidth().enter(index)
                .glass(RoundedCornerShape(22.dp))
                .padding(16.dp)
        ) {
            // The index must fall within rows or the lookup throws; first is the label and second
            // the value.
            Text(rows[index].first, color = Muted, fontSize = 12.sp)
            // A value that is empty or only whitespace shows an em dash instead, so the card never
            // has a blank second line.
            Text(
                rows[index].second.ifBlank {
                    "—"
                },
                modifier = Modifier.padding(top = 2.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.ExtraBold
            )
        }
    }
}
