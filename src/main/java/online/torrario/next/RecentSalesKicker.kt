package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Recent sales section heading. */
internal val RecentSalesKicker: @Composable LazyItemScope.() -> Unit = {
    Kicker("RECENT SALES")
}
