/*
 * Shows a status message as one lazy list item in mint text.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun LazyItemScope.rewardsLabel(message: String) {
    Text(message, color = mint, fontSize = 13.sp)
}
