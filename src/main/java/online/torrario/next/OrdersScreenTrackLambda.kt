/*
 * Passes trk to openUrl when invoked; trk must be non-null at that point, or the !! throws.
 */
package online.torrario.next

import android.content.Context

internal class OrdersScreenTrackLambda(private val context: Context, private val trk: String?) : Function0<Unit> {
    override fun invoke() {
        openUrl(context, trk!!)
    }
}
