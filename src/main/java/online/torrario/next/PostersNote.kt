/*
 * Lazy-list item with a muted 13sp note saying posters, reels and messages come with the user's
 * link filled in.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.PostersNote() {
    Text(
        "Ready-made posters, reels and messages. Your link is filled in for you.",
        color = muted, fontSize = 13.sp,
    )
}
