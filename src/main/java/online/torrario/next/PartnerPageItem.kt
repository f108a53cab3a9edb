package online.torrario.next

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Card wrapper for PartnerPageDetailCard.
 */
internal class PartnerPageItem(
    private val pg: org.json.JSONObject?,
    private val ov: org.json.JSONObject,
    private val ctx: Context,
) {
    @Composable
    operator fun invoke(it: LazyItemScope) {
        Card { PartnerPageDetailCard(pg, ov, ctx)(this) }
    }
}
