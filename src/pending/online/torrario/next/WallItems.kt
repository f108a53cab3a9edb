package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import org.json.JSONObject

@Composable
private fun LazyItemScope.wallItem(x: JSONObject) {
    Card {
        Text(x.optString("name"), color = d0.u_2.c, fontWeight = J0.y_2.q)
        // Falls back to "text" when "title" is blank or missing.
        Text(x.optString("title").ifBlank { x.optString("text") }, color = muted, fontSize = 12.sp)
    }
}
