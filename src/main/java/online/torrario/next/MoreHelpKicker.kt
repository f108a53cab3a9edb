package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Help section heading. */
internal val MoreHelpKicker: @Composable LazyItemScope.() -> Unit = {
    Kicker("HELP")
}
