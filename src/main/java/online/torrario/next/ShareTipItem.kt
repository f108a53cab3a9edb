package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** Footer tip about sharing by NFC card or code. */
internal val ShareTipItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Tip: tap your NFC card on the back of a phone, or let people scan this code.",
        color = muted,
        fontSize = 13.sp,
        lineHeight = 19.sp,
    )
}
