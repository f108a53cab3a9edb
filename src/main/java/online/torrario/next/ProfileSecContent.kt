package online.torrario.next

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Each setter writes the key its field reads back through ed.s, so an upload shows up at once.
 */
private fun setPhoto(ed: Ed, s: String) { ed.set("photo", s) }
private fun setCover(ed: Ed, s: String) { ed.set("cover", s) }

internal class ProfileSecContent(
    private val state: AppState,
    private val ed: Ed,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        ImageField(
            st = state,
            ed = ed,
            label = "Profile photo",
            url = ed.s("photo"),
            kind = "photo",
            onUrl = remember(ed) { { s: String -> setPhoto(ed, s) } },
        )
        // Same field as the photo, but wide and tagged "cover" so the two images stay apart.
        ImageField(
            st = state,
            ed = ed,
            label = "Cover photo",
            url = ed.s("cover"),
            kind = "cover",
            wide = true,
            onUrl = remember(ed) { { s: String -> setCover(ed, s) } },
        )
    }
}
