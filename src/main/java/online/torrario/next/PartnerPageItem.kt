/*
 * Places a PartnerPageDetailCard inside a Card and hands over the Card's column receiver; a null
 * pg still renders by falling back to the vanity link.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.json.JSONObject

/**
 * Card wrapper for PartnerPageDetailCard.
 */
internal class PartnerPageItem(
    private val pg: JSONObject?,
    private val ov: JSONObject,
    private val ctx: Context,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Card { PartnerPageDetailCard(pg, ov, ctx)(this) }
    }
}
