/*
 * Lazy-list item with one muted 13sp line saying the team will add rewards soon.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.RewardsSoon() {
    Text("The team will add rewards here soon.", color = muted, fontSize = 13.sp)
}
