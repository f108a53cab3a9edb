/*
 * Draws one team entry by index inside a Card. It builds CustomerTeamCardContent from the JSON
 * object and context and invokes it with the card's scope.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

import android.content.Context
import org.json.JSONObject

class TeamItemsContent(
    private val items: List<*>,
    private val ctx: Context
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val composer = currentComposer
        // Every item must be a JSONObject, or the cast throws.
        val entry: JSONObject = this.items[index] as JSONObject
        composer.startReplaceGroup(-2128280574)
        Card { CustomerTeamCardContent(entry, ctx)(this) }
        composer.endReplaceGroup()
    }
}
