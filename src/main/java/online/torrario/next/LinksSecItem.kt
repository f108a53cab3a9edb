package online.torrario.next

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject

// Links section: one text field per (key, label) pair; every edit is written
// straight into the social-links JSON and marks the editor as changed.

internal class LinksSecItem(
    private val list: List<Pair<String, String>>,
    private val soc: JSONObject,
    private val ed: Ed,
) : @Composable (BoxScope) -> Unit {
@Composable
override fun invoke(box: BoxScope) {
    // Each (key, label) pair gets its own field, in list order; the key names the property in the
    // social-links JSON.
    for ((key, label) in list) {
        // A missing key shows as an empty field. Clearing a field stores an empty string rather
        // than removing the key.
        val v = soc.optString(key, "")
        OutlinedTextField(
            v,
            remember(soc, key, ed) { { nv: String -> soc.put(key, nv); ed.touch() } },
            Modifier.fillMaxWidth(),
            singleLine = true,
            label = { Text(label) },
            shape = RoundedCornerShape(16.dp),
            colors = fieldColors(),
        )
    }
}
}
