/*
 * Renders the sign-out row, the only one here that passes true. Clicking it launches a coroutine
 * that posts a logout request and then signs the local state out.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PartnerMoreTabSignOut(private val counter: Ref.IntRef, private val coroutineScope: CoroutineScope, private val state: AppState) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuRow("Sign out", "", counter.element++, 0, true, { coroutineScope.launch {
            // The request goes out with state.token before state.signOut runs inside the same
            // coroutine.
            Net.call("POST", "/torrario-app/v1/logout", state.token)
            state.signOut()
        } })
    }
}
