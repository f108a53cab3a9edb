package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Draws the given text in amber at size 13, whatever item it is passed.
 */
internal class AutosStatusContent(private val text: String) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Text(text, color = amber, fontSize = 13.sp)
    }
}
