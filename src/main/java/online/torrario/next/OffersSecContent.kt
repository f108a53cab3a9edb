/*
 * Every control reads its value from the offer object `p` and writes edits back into that same
 * object with `put`, then calls `ed.touch()`. Each callback is remembered against `p` and `ed`, so
 * a new lambda is built only when the offer or the editor changes.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

// Editor fields for a single offer: its kind, start/end dates and the
// pop-up and on/off switches.
internal class OffersSecContent(
    private val kinds: List<Pair<String, String>>,
    private val ed: Ed,
) : @Composable (JSONObject) -> Unit {
@Composable
override fun invoke(p: JSONObject) {
    Text("Type", color = Muted, fontSize = 12.sp)
    // If the offer has no kind, "offer" is shown as selected, but nothing is stored until a chip
    // is picked.
    Chips(
        kinds,
        p.optString("kind", "offer"),
        remember(p, ed) { { v: String -> p.put("kind", v); ed.touch() } },
    )

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        DateBtn(
            "Starts",
            p.optString("start"),
            remember(p, ed) { { v: String -> p.put("start", v); ed.touch() } },
        )
        DateBtn(
            "Ends",
            p.optString("end"),
            remember(p, ed) { { v: String -> p.put("end", v); ed.touch() } },
        )
    }

    SwitchRow(
        "Show as pop-up",
        checked = p.optBoolean("popup", false),
        onChange = remember(p, ed) { { v: Boolean -> p.put("popup", v); ed.touch() } },
    )

    // A missing "on" key reads as true, so the switch shows as on without the key being set.
    SwitchRow(
        "Switched on",
        checked = p.optBoolean("on", true),
        onChange = remember(p, ed) { { v: Boolean -> p.put("on", v); ed.touch() } },
    )
}
}
