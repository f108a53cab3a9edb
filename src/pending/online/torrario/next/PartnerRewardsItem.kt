package online.torrario.next

import org.json.JSONObject

/**
 * List item that puts the rewards content inside a glass card. t is the level object and may be
 * null.
 */
internal class PartnerRewardsItem(
    private val t: JSONObject?,
    private val col: Long,
    private val r: JSONObject,
) : (u.c_2, K.m_2, Int) -> Unit {
    override fun invoke(item: u.c_2, composer: K.m_2, i: Int) {
        val m = i
        // Nothing changed: keep the previous composition
        if (((m and 0x11) == 16)) {
            val skipComposer = composer as K.q_2
            if (skipComposer.B()) { skipComposer.P(); return }
        }
        // The content lambda gets t, col and r unchanged.
        Card(
            `glass_9LQNqLg$default`(W.l_2.a, y.e_2.b(26), 0L, 1.2F, 2, null),
            S.f_2.b(1592120493, PartnerRewardsCardContent(t, col, r), composer),
            composer,
            48,
            0
        )
    }
}
