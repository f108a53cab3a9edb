/*
 * Places the earnings content inside a Card as a lazy list item, building a fresh
 * ReferralEarningsContent from the same JSON and context on each composition.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.json.JSONObject

/** Earnings card lazy item. */
internal class ReferralEarningsItem(
    private val json: JSONObject,
    private val ctx: Context,
) {
    @Composable
    fun LazyItemScope.Content() {
        Card(content = { ReferralEarningsContent(json, ctx).apply { Content() } })
    }
}
