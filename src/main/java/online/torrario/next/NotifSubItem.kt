/*
 * Draws one notification card from state.notices at the given index, with a bold title, a muted
 * body and a faded timestamp below them.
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

@Composable
fun LazyItemScope.NotifSubItem(state: AppState, index: Int) {
    // The caller must pass an index that is valid for state.notices.
    val notice = state.notices[index]
    Column(
        Modifier
            .fillMaxWidth()
            .enter(index)
            .glass(RoundedCornerShape(22.dp))
            .padding(16.dp)
    ) {
        // Each field is read by name through s(), so the card shows the notice's "title", "body"
        // and "created_at" values.
        Text(notice.s("title"), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text(
            notice.s("body"),
            modifier = Modifier.padding(top = 4.dp),
            color = muted,
            fontSize = 13.sp,
            lineHeight = 19.sp
        )
        Text(
            notice.s("created_at").take(16),
            modifier = Modifier.padding(top = 6.dp),
            color = muted.copy(alpha = 0.7f),
            fontSize = 11.sp
        )
    }
}
