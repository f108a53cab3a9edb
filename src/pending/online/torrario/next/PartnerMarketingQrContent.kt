package online.torrario.next

import H.Q0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import t.x_2

internal class PartnerMarketingQrContent(
    private val link: String,
) : c3.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as x_2, p2 as K.m_2, (p3 as Number).toInt())
        return Q2.n_2.a
    }

    fun invoke(it: x_2, composer: K.m_2, changed: Int) {
        // Bit 4 marks `it` as changed and bit 2 as unchanged. They are computed only when the
        // caller left those bits unset.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as K.q_2).f(it)) 4 else 2) else changed
        if ((dirty and 0x13) == 18) {
            val composerImpl = composer as K.q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        Q0_2.b(
            "YOUR QR POSTER", null, orange, n0.c_2.G(11), null, J0.y_2.q, null, n0.c_2.F(1.5), null,
            null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898,
        )

        Q0_2.b(
            "Scan to get your Cardnest card", null, muted, n0.c_2.G(12), null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058,
        )

        // Both headings always render. When l3.f_2.Y(link) holds, the method returns before
        // drawing the QR code.
        if (l3.f_2.Y(link)) {
            return
        }

        // The QR code is clipped to a rounded shape and centered horizontally with
        // HorizontalAlignElement.
        QrView(
            link,
            androidx.compose.foundation.a_2.b(
                a0.d_2.g(
                    androidx.compose.foundation.layout.c_2.k(W.l_2.a, 180),
                    y.e_2.b(14)
                ),
                d0.u_2.c, d0.O_2.a_3
            )
                .i(HorizontalAlignElement()),
            0,
            composer,
            0,
            4,
        )
    }
}
