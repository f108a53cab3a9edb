/*
 * Renders the category filter inside a lazy list item. The shared catState string holds the
 * selected category key, or an empty string for no filter, and each pill writes to it when tapped.
 */
package online.torrario.next

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject

@Composable
internal fun LazyItemScope.CategoryPillsContent(cats: JSONObject?, catState: MutableState<String>) {
    // Categories as a horizontally scrolling row of pills. "All topics" clears the filter.
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        PPill("All topics", catState.value.isEmpty(), { catState.value = "" })
        // Each key of cats becomes a pill labelled with its value, and when cats is null only the
        // All topics pill shows. For example, key "7" with label "Recipes" shows "Recipes" and
        // sets catState to "7".
        cats?.keys()?.asSequence()?.toList()?.forEach { v ->
            PPill(cats.optString(v), catState.value == v, { catState.value = v })
        }
    }
}
