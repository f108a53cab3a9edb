package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Partnership section heading. */
internal val PagesItem2: @Composable LazyItemScope.() -> Unit = {
    Kicker("PARTNER")
}
