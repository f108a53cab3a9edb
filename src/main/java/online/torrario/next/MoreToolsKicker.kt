package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Tools section heading. */
internal val MoreToolsKicker: @Composable LazyItemScope.() -> Unit = {
    Kicker("TOOLS")
}
