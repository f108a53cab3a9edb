package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Recent sales section heading. */
internal val PagesItem19: @Composable LazyItemScope.() -> Unit = {
    Kicker("RECENT SALES")
}
