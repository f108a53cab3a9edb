package online.torrario.next

import H.Q0_2
import android.content.Context
import n0.c_2

/**
 * Ignores its item and always draws one intro card built from the stored context.
 */
internal class AutosItemContent(private val ctx: Context) : Function3<u.c_2, K.m_2, Int, Unit> {
    override fun invoke(item: u.c_2, composer: K.m_2, changed: Int) {
        // Nothing changed: let the composer skip this group.
        if ((changed and 0x11) == 16) {
            val impl = composer as K.q_2
            if (impl.B()) {
                impl.P()
                return
            }
        }
        Card(null, S.f_2.b(-645888797, AutosIntroCard(ctx), composer), composer, 48, 1)
    }
}

internal class AutosIntroCard(private val ctx: Context) : Function3<t.x_2, K.m_2, Int, Unit> {
    override fun invoke(card: t.x_2, composer: K.m_2, changed: Int) {
        // Skips only when bit 0x10 is set and bit 0x01 is clear. For example, changed = 0x12 masks
        // to 16 and may skip, while 0x11 masks to 17 and always draws.
        if ((changed and 0x11) == 16) {
            val impl = composer as K.q_2
            if (impl.B()) {
                impl.P()
                return
            }
        }
        Q0_2.b(
            "Tappy sends your messages and posts on a schedule. New tasks and Telegram / Facebook keys are set up on " +
                "the website, so your keys never pass through this app.",
            null, muted, c_2.G(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 3078, 0, 131058,
        )
        val impl = composer as K.q_2
        impl.U(-501574840)
        val ctxChanged = impl.h(ctx)
        // Remembered click handler, rebuilt when the context changes.
        var onClick = impl.K()
        // A handler is built only on this condition; otherwise the stored one is reused, so it
        // keeps capturing the current ctx.
        if (ctxChanged || onClick === K.l_2.a) {
            onClick = { openAutosSite(ctx) }
            impl.e0(onClick)
        }
        impl.p(false)
        PPill("Create or edit on website", false, onClick as () -> Unit, impl, 54)
    }
}

/**
 * Task and key setup happens on the website, matching the card text that keys never pass through
 * this app.
 */
private fun openAutosSite(context: Context) {
    openUrl(context, "https://cards.example/my-card/#autos")
}
