package online.torrario.next

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

class OffersScreenItemContent(private val items: List<Any>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(`$this$items`: LazyItemScope, index: Int, `$composer`: Composer, `$changed`: Int) {
        // Each item must be a JSONObject or the cast throws. Rows follow the object's keys()
        // order, not the listed order. For {"off":"20%","code":" "}, only "off" gets a row.
        val o = items[index] as JSONObject
        Card { val t0=o.optString("title"); Text(t0.ifBlank { o.optString("label") }.ifBlank { "Deal" }, color = d0.u_2.c, fontWeight = J0.y_2.q)  // title, else label, else "Deal"
            // one row per known, non-blank offer field
            for (k in o.keys().asSequence().filter { it in listOf("code","off","ends","detail","text") && !o.optString(it).isBlank() }) Row(horizontalArrangement = t.j_2.a, verticalAlignment = W.b_2.r) { Text(nice(k), modifier = c_2.n(Modifier, 80.dp), color = muted, fontSize = 12.sp); Text(o.optString(k), color = cream, fontSize = 13.sp) }
        }
    }
}
