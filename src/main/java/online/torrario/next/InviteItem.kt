package online.torrario.next

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.json.JSONObject

internal class InviteItem(
    private val tm: JSONObject?,
    private val inc: JSONObject,
    private val ctx: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Wraps the invite content in a Card; tm may be null, and inc and ctx are passed as given.
        Card { InviteContent(tm, inc, ctx)(this) }
    }
}
