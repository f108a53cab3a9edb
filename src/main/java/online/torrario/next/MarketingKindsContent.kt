package online.torrario.next

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/** Kinds filter: "All", then one pill per kind we use, each with a count. */
internal class MarketingKindsContent(
    private val items: List<JSONObject>,
    private val kinds: JSONObject?,
    private val kind: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Full-width row that scrolls sideways when the pills do not fit
        val rowModifier = Modifier.fillMaxWidth(1.0f).horizontalScroll(rememberScrollState())
        Row(rowModifier, Arrangement.spacedBy(8.dp), Alignment.Top) {
        // The All count covers every item, including items whose kind is not a key in kinds.
        val allLabel = "All (${items.size})"
        // An empty selected kind means All is the active pill.
        val allSelected = kind.value.isEmpty()
        // Unlike the per-kind clicks, this lambda is never rebuilt.
        val allClick = remember { { kind.value = "" } }
        PPill(allLabel, allSelected, allClick)
        // A null kinds gives only the All pill. Pill order follows the keys() iteration order.
        val kindKeys = kinds?.keys()?.asSequence()?.toList()
        if (kindKeys != null) {
            kindKeys.forEach { k ->
                val n = items.count { it.optString("kind") == k }
                // Kinds with no items get no pill.
                if (n > 0) {
                    val label = "${kinds!!.optString(k)} ($n)"
                    val selected = kind.value == k
                    val click = remember(k) { { kind.value = k } }
                    PPill(label, selected, click)
                }
            }
        }
        }
    }
}
