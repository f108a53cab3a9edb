package online.torrario.next

import android.content.Context
import m3.v_2
import org.json.JSONObject

/**
 * Lazy-list item content for one entry of `shown`, picked by `index` and drawn as a Card.
 */
internal class PartnerMarketingItems(
    private val shown: List<JSONObject>,
    private val link: String,
    private val custDelegate: K.h0_2,
    private val cats: org.json.JSONObject,
    private val scope: v_2,
    private val st: online.torrario.next.AppState,
    private val ctx: Context,
) : c3.g_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        invoke(p1 as u.c_2, (p2 as Number).toInt(), p3 as K.m_2, (p4 as Number).toInt())
        return Q2.n_2.a
    }

    fun invoke(it: u.c_2, index: Int, composer: K.m_2, changed: Int) {
        var dirty = changed
        // When the caller did not say whether `index` changed, the composer compares it with its
        // stored value: 32 means changed and 16 means unchanged.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if ((composer as K.q_2).d(index)) 32 else 16)
        }
        // Skip the item when its inputs are unchanged and the composer allows skipping.
        if ((dirty and 0x91) == 144) {
            val composerImpl = composer as K.q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        // `index` must be within `shown`; an out-of-range index throws.
        val obj = shown[index]
        // Missing keys fall back to defaults: optInt gives 0 and optString gives "".
        val id = obj.optInt("id")
        val file = obj.optString("file")
        val thumb = obj.optString("thumb")
        val fill = online.torrario.next.partnerMarketingScreenFill(link, custDelegate, obj.optString("body"))
        val kind = obj.optString("kind")
        Card(
            enter(
                W.l_2.a,
                index, composer, (dirty and 0x70) or 6,
            ),
            S.f_2.b(
                1225597112,
                PartnerMarketingItemCard(obj, cats, file, thumb, kind, fill, scope, st, id, ctx),
                composer,
            ),
            composer, 48, 0,
        )
    }
}
