package online.torrario.next

import android.content.Context
import org.json.JSONObject

internal class InviteItem(
    private val tm: JSONObject?,
    private val inc: JSONObject,
    private val ctx: Context
) : (u.c_2, K.m_2, Int) -> Unit {
    override fun invoke(scope: u.c_2, composer: K.m_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as K.q_2).B()) {
            composer.P()
            return
        }
        // Wraps the invite content in a Card; tm may be null, and inc and ctx are passed as given.
        Card(null, S.f_2.b(-953549605, InviteContent(tm, inc, ctx), composer), composer, 48, 1)
    }
}
