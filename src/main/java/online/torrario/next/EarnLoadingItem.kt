/*
 * Builds one lazy-list item that shows an orange circular spinner centred in a full-width box with
 * 40 dp padding.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Loading indicator. */
internal val EarnLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().padding(40.dp), contentAlignment = Alignment.Center) {
        // No progress value is given, so the indicator spins indefinitely.
        CircularProgressIndicator(color = orange)
    }
}
