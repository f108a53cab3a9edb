package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/**
 * List item that puts the rewards content inside a glass card. level is the level object and may be
 * null.
 */
internal class PartnerRewardsItem(
    private val level: JSONObject?,
    private val color: Color,
    private val rewardsData: JSONObject,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The content lambda gets level, color and rewardsData unchanged.
        Card(
            Modifier.glass(RoundedCornerShape(26.dp), alpha = 1.2F),
        ) { PartnerRewardsCardContent(level, color, rewardsData)(this) }
    }
}
