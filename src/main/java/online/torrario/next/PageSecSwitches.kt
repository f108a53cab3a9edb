/*
 * Shows two page switches, each of which sends its change as soon as it is flipped. The checked
 * state always comes from `card`, not from local state, so a switch only moves once the card is
 * refreshed.
 */
package online.torrario.next

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class PageSecSwitches(
    private val card: JSONObject,
    private val scope: CoroutineScope,
    private val state: AppState,
    private val onCard: (JSONObject) -> Unit,
    private val ok: MutableState<String?>,
    private val msg: MutableState<String?>,
) : @Composable (BoxScope) -> Unit {
@Composable
override fun invoke(box: BoxScope) {
    // The switch is checked only when status is "published" and enabled unless status is
    // "suspended"; the message is chosen by the new value `v`.
    SwitchRow(
        "Card is live",
        "Off = only you can see it",
        card.optString("status") == "published",
        card.optString("status") != "suspended",
        remember(scope, state, onCard) { { v: Boolean -> sendPageUpdate(
                scope,
                state,
                onCard,
                ok,
                msg,
                JSONObject().put("published", v),
                if (v) "Your card is live." else "Your card is hidden."
            ) } },
    )
    // `optBoolean` without a default reads a missing "directory" key as false.
    SwitchRow(
        "Show in the Cardora directory",
        checked = card.optBoolean("directory"),
        onChange = remember(scope, state, onCard) { { v: Boolean -> sendPageUpdate(
                scope,
                state,
                onCard,
                ok,
                msg,
                JSONObject().put("directory", v),
                "Saved."
            ) } },
    )
}
}
