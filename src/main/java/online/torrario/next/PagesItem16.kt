package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Help section heading. */
internal val PagesItem16: @Composable LazyItemScope.() -> Unit = {
    Kicker("HELP")
}
