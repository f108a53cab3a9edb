package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Signed-in phones section heading. */
internal val SignedInPhonesKicker: @Composable LazyItemScope.() -> Unit = {
    Kicker("SIGNED-IN PHONES")
}
