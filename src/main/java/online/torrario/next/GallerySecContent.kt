/*
 * Lists the gallery array held by ed as rows of thumbnail, editable caption and remove button,
 * then offers an upload button while fewer than 24 entries exist, plus an error line and a usage
 * count. Captions are changed in place on the entry objects, removal swaps in a rebuilt array, and
 * uploads append a new object with an empty caption; every change is followed by ed.touch(). The
 * busy and err states are shared between the uploader, the button label and the error text.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONArray
import org.json.JSONObject

/** The content slot of the gallery section. */
@Composable
@NonSkippableComposable
internal fun BoxScope.GallerySecContent(
    ed: Ed,
    state: AppState
) {
    // A snapshot for this composition; the rows, the 24-entry limit and the used count all read
    // from it.
    val gallery = ed.arr("gallery")
    val busy = remember { mutableStateOf(false) }
    // Both states are remembered across recompositions and handed to the uploader, so its progress
    // and failures can show up in the button label and error line below.
    val err = remember { mutableStateOf<String?>(null) }
    // Reads the array again from ed rather than using gallery, because a removal replaces
    // "gallery" with a new array.
    val uploader = rememberUploader(state, "gallery", busy, err) { url ->
        ed.arr("gallery").put(JSONObject().put("image", url).put("caption", "")); ed.touch()
    }
    for (i in 0 until gallery.length()) {
        // Elements that are not JSON objects are skipped here but still count toward the limit and
        // the used count.
        val entry = gallery.optJSONObject(i) ?: continue
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            RemoteImage(entry.optString("image"), Modifier.size(72.dp).clip(RoundedCornerShape(14.dp)))
            // The caption edit writes into entry itself, which is the object inside the array, so
            // nothing needs replacing.
            OutlinedTextField(
                entry.optString("caption", ""),
                { v -> entry.put("caption", v); ed.touch() },
                Modifier.weight(1f),
                label = { Text("Caption") },
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
                colors = fieldColors()
            )
            Mini("✕", Bad) {
                // Copies every element except index i, so removing i = 1 from three entries keeps
                // the ones at 0 and 2.
                val kept = JSONArray(); for (j in 0 until gallery.length()) if (j != i) kept.put(gallery.get(j))
                ed.data.put("gallery", kept); ed.touch()
            }
        }
    }
    // At exactly 24 entries the button is hidden, so the limit is enforced only by not offering
    // the action.
    if (gallery.length() < 24) {
        GradientButton(if (busy.value) "Uploading…" else "Add photo", Modifier.fillMaxWidth()) {
            // Taps while an upload is running are ignored.
            if (!busy.value) uploader()
        }
    }
    err.value?.let { Text(it, color = Bad, fontSize = 12.sp) }
    Text("${gallery.length()} of 24 used", color = Muted, fontSize = 12.sp)
}

/** An uploaded gallery picture joins the gallery with an empty caption. */
fun addGalleryImage(ed: Ed, url: String) {
    // Performs the same append as the uploader callback above.
    ed.arr("gallery").put(JSONObject().put("image", url).put("caption", "")); ed.touch()
}
