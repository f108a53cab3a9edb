package online.torrario.next

import org.json.JSONObject

internal class PayoutRequestsItem(private val py: JSONObject?) : (u.c_2, K.m_2, Int) -> Unit {
    override fun invoke(scope: u.c_2, composer: K.m_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as K.q_2).B()) {
            composer.P()
            return
        }
        // Wraps the request list in a Card; py is passed through and may be null.
        Card(null, S.f_2.b(-1900716548, PayoutRequestsContent(py), composer), composer, 48, 1)
    }
}
