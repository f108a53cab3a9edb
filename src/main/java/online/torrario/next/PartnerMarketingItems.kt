/*
 * Renders one lazy-list row from the JSON object at the given index. It reads id, file, thumb and
 * kind, builds a fill from link, who and the object's body through partnerMarketingScreenFill, and
 * hands all of it to PartnerMarketingItemCard with cats, scope, st, ctx and an index-keyed
 * Modifier.enter.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class PartnerMarketingItems(
    private val shown: List<JSONObject>,
    private val link: String,
    private val who: MutableState<String>,
    private val cats: JSONObject,
    private val scope: CoroutineScope,
    private val st: AppState,
    private val ctx: Context,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // The index must lie within shown, or the lookup throws.
        val obj = shown[index]
        // optInt gives 0 and optString an empty string when a key is missing.
        val id = obj.optInt("id")
        val file = obj.optString("file")
        val thumb = obj.optString("thumb")
        val fill = partnerMarketingScreenFill(link, who, obj.optString("body"))
        val kind = obj.optString("kind")
        PartnerMarketingItemCard(obj, cats, file, thumb, kind, fill, scope, st, id, ctx,
            Modifier.enter(
                index,
            ),
        )
    }
}
