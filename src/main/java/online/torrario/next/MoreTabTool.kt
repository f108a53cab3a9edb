/*
 * Draws one More tab row for a Tool, with the tool's title and blurb as the row text.
 */
package online.torrario.next

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.internal.Ref

// ── one tool — opens as an overlay ──
@Composable
fun LazyItemScope.MoreTabTool(tool: Tool, state: AppState, counter: Ref.IntRef) {
    val title = tool.title
    val subtitle = tool.blurb
    val pos = counter.element++
    val onOpenTool = remember(state, tool) { { state.overlay = "tool:${tool.id}" } }
    MenuRow(title, subtitle, pos, 0, false, onOpenTool)
}
