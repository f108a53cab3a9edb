/*
 * Renders one lazy-list entry as a Chip titled from the JSON object at that index of docs,
 * highlighted when the index equals sel; tapping it stores the index in sel.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import org.json.JSONArray
import org.json.JSONObject

class LegalScreenItemContent(
    private val docs: MutableState<JSONArray>,
    private val sel: MutableIntState
) {

    companion object {
        fun selectIndex(index: Int, sel: MutableIntState) {
            sel.intValue = index
        }
    }

    @Composable operator fun invoke(item: LazyItemScope, index: Int) {
        // Throws if the index is outside docs or the element is not a JSONObject, while a missing
        // title goes through optString without an exception.
        val obj = docs.value.get(index) as JSONObject
        val title = obj.optString("title")
        val selected = sel.intValue == index
        Chip(title, selected, { selectIndex(index, sel) })
    }
}
