package online.torrario.next

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.json.JSONObject

class OrdersItemContent(private val items: List<JSONObject>,
    private val ctx: Context,
    private val edit: MutableState<JSONObject?>,
    private val addr: MutableState<String>,
    private val pin: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
                // index must be a valid position in items. The card shares the edit and address
                // state with the editor it can open.
                val order = items[index]
                Card {
                    OrdersCardContent(order, ctx, edit, addr, pin)()
                }
    }
}
