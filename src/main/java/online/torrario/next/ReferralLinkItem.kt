/*
 * Wraps ReferralLinkContent in a Card for a lazy list, styled with glass on a shape whose corners
 * are 28 percent of its size, with alpha 1.3f passed as given.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.json.JSONObject

/** Link card lazy item. */
internal class ReferralLinkItem(
    private val link: String,
    private val json: JSONObject,
    private val ctx: Context,
) {
    @Composable
    fun LazyItemScope.Content() {
        Card(
            Modifier.glass(RoundedCornerShape(28), alpha = 1.3f),
            content = { ReferralLinkContent(link, json, ctx).apply { Content() } },
        )
    }
}
