/*
 * Shows caller-supplied text as one list item, styled in amber at 13 sp as a note.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class OrdersScreenNote(private val text: String) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Text(text, color = amber, fontSize = 13.sp)
    }
}
