/*
 * Draws the auto at a given list index inside a Card, passing its JSON, its active flag and the
 * shared state holders to AutosCardContent.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class AutosScreenItemContent(private val items: List<Any>, private val kinds: JSONObject?, private val scope: CoroutineScope, private val st: AppState, private val rev: MutableIntState, private val msg: MutableState<String?>, private val del: MutableState<JSONObject?>) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // Items must be JSONObjects or the cast throws; a missing status reads as an empty string,
        // so the auto counts as inactive.
        val auto = items[index] as JSONObject; val active = auto.optString("status")=="active"
        Card { AutosCardContent(auto, active, kinds, scope, st, rev, msg, del)(this) }
    }
}
