package online.torrario.next

import kotlin.jvm.internal.Ref

internal class PartnerMoreTabUpdate(private val state: AppState, private val counter: Ref.IntRef) : Function3<u.c_2, K.m_2, Int, Unit> {
    override fun invoke(scope: u.c_2, composer: K.m_2, changed: Int) {
        // Takes state before counter, unlike the sibling rows. The index still advances here.
        UpdaterKt.UpdateRow(state, counter.element++, composer, Store.`$stable`, 0);
    }
}
