package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp

/**
 * A bare amber line of text with no card around it.
 */
internal class OrdersScreenNote(private val text: String) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, `$composer`: Composer, p3: Int) {
        Text(text, color = amber, fontSize = 13.sp)
    }
}
