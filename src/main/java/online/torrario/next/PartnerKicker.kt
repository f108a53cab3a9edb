package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Partnership section heading. */
internal val PartnerKicker: @Composable LazyItemScope.() -> Unit = {
    Kicker("PARTNER")
}
