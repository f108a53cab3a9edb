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

/** Composable lambdas shared by the tools screen, created once. */
internal object ToolsLambdas {
    // Loading indicator shown as a list item.
    @JvmField val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(30.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The Box fills the item's width so Center alignment puts the spinner mid-row, and the
            // 30dp padding makes the item taller than the spinner.
            CircularProgressIndicator(color = orange)
        }
    }
}
