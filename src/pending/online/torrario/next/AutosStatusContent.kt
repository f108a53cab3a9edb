package online.torrario.next

import H.Q0_2
import n0.c_2

/**
 * Draws the given text in amber at size 13, whatever item it is passed.
 */
internal class AutosStatusContent(private val text: String) : Function3<u.c_2, K.m_2, Int, Unit> {
    override fun invoke(item: u.c_2, composer: K.m_2, changed: Int) {
        // Nothing changed: let the composer skip this group.
        if ((changed and 0x11) == 16) {
            val impl = composer as K.q_2
            if (impl.B()) {
                impl.P()
                return
            }
        }
        Q0_2.b(
            text, null, amber, c_2.G(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 3072, 0, 131058,
        )
    }
}
