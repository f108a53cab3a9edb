/*
 * Draws a lazy-list title row showing the string given at construction, in amber at 14 sp; the
 * text never changes afterwards.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class BookingsItemTitle(private val title: String) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
            Text(title, color = amber, fontSize = 14.sp)
        }
    }
