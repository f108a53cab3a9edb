package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Tools section heading. */
internal val PagesItem15: @Composable LazyItemScope.() -> Unit = {
    Kicker("TOOLS")
}
