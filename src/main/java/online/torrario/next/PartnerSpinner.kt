/*
 * Lazy-list item showing an orange progress indicator centred in a full-width box with 30dp
 * padding.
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

@Composable
fun LazyItemScope.PartnerSpinner() {
    // Full width with centre alignment keeps the indicator in the middle of the row at any list
    // width, and the padding gives the row height around it.
    Box(Modifier.fillMaxWidth().padding(30.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = orange)
    }
}
