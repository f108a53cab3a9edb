/*
 * Draws the optional videos card: a line naming the accepted link kinds, then three link fields.
 * Each field's change callback writes straight back into the about, how-to or setup state held by
 * the caller.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

@Composable
internal fun LazyItemScope.VideosItem(about: MutableState<String>, howto: MutableState<String>, setup: MutableState<String>) {
    Card {
        Text("VIDEOS (OPTIONAL)", color = orange, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
        Text("YouTube, Vimeo or Google Drive link, or a direct https .mp4 / .webm.", color = muted, fontSize = 12.sp)
        // Each field is given KeyboardType.Uri, as the hint above asks for links.
        Field(about.value, { about.value = it }, "About me video", KeyboardType.Uri)
        Field(howto.value, { howto.value = it }, "How it works video", KeyboardType.Uri)
        Field(setup.value, { setup.value = it }, "Setup video", KeyboardType.Uri)
    }
}
