package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.json.JSONArray
import org.json.JSONObject

/**
 * A new entry is an empty object, so its row starts with a blank link and title.
 */
internal fun addVideo(videos: JSONArray, ed: Ed) { videos.put(JSONObject()); ed.touch() }

/**
 * Rebuilds the list without index i and replaces "videos" in ed.data. For example, removing 1 from
 * three entries keeps 0 and 2.
 */
internal fun removeVideo(videos: JSONArray, i: Int, ed: Ed) {
    val kept = JSONArray()
    for (k in 0 until videos.length()) if (k != i) kept.put(videos.get(k))
    ed.data.put("videos", kept)
    ed.touch()
}

internal fun setVideoUrl(video: JSONObject, ed: Ed, url: String) {
    video.put("url", url)
    // Drops the old id so the youtu.be fallback cannot refill the link after the user clears it.
    video.remove("id")
    ed.touch()
}

internal fun setVideoTitle(video: JSONObject, ed: Ed, title: String) {
    video.put("title", title)
    ed.touch()
}

internal class VideosSecContent(private val ed: Ed) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        val videos = ed.arr("videos")
        for (i in 0 until videos.length()) {
            // Non-object entries get no row but still take an index, so i keeps matching the
            // position removeVideo deletes.
            val video = videos.optJSONObject(i) ?: continue
            // Older entries only carry a YouTube id instead of a full link
            val url = video.optString("url").ifBlank { video.optString("id").let { if (it.isBlank()) "" else "https://youtu.be/${video.optString("id")}" } }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val colors = fieldColors()
                TextField(
                    value = url,
                    onValueChange = remember(video, ed) { { link: String -> setVideoUrl(video, ed, link) } },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Video link") },
                    singleLine = true,
                    shape = RoundedCornerShape(16.dp),
                    colors = colors,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextField(
                        value = video.optString("title", ""),
                        onValueChange = remember(video, ed) { { title: String -> setVideoTitle(video, ed, title) } },
                        modifier = Modifier.weight(1f),
                        label = { Text("Title") },
                        singleLine = true,
                        shape = RoundedCornerShape(16.dp),
                        colors = fieldColors(),
                    )
                    // Keyed on i so each row's delete button targets its own position.
                    Mini("✕", Color(0xFFFF8A80), remember(videos, i, ed) { { removeVideo(videos, i, ed) } })
                }
            }
        }
        // Capped at six entries; any entries that are not objects also count toward the cap.
        if (videos.length() < 6) GradientButton("Add video", Modifier.fillMaxWidth(), onClick = remember(videos, ed) { { addVideo(videos, ed) } })
    }
}
