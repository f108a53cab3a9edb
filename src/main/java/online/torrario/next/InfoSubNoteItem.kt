/*
 * Shows one note string as muted 13sp text in a lazy list, with no card or padding of its own.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class InfoSubNoteItem(private val note: String) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Text(note, color = Muted, fontSize = 13.sp, lineHeight = 19.sp)
    }
}
