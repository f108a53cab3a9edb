/*
 * Shows the library's empty-state message.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.json.JSONObject

@Composable
internal fun LazyItemScope.EmptyLibraryContent(items: List<JSONObject>) {
    // The hint depends only on items: an empty list gives the empty-library text, and any other
    // list suggests another filter.
    EmptyState(
        "Nothing here",
        if (items.isEmpty()) "The library is empty right now." else "Try another filter."
    )
}
