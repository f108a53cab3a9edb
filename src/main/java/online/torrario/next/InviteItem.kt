package online.torrario.next

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.json.JSONObject

internal class InviteItem(
    private val team: JSONObject?,
    private val income: JSONObject,
    private val ctx: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Wraps the invite content in a Card; team may be null, and income and ctx are passed as given.
        Card { InviteContent(team, income, ctx)(this) }
    }
}
