package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Shown when there are no new updates. */
internal val NoNoticesItem: @Composable LazyItemScope.() -> Unit = {
    EmptyState(
        "You're all caught up",
        "New updates from Brightloom will appear here.",
    )
}
