/*
 * Draws the row that signs the user out, or exits demo mode, and runs that work on the caller's
 * coroutine scope.
 */
package online.torrario.next

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Sign out — or leave the demo.
@Composable
fun LazyItemScope.MoreTabSignOut(state: AppState, counter: Ref.IntRef, scope: CoroutineScope) {
    val label = if (state.demo) "Exit demo" else "Sign out"
    val pos = counter.element++
    val onSignOut = remember(scope, state) {
        {
            scope.launch {
                // Demo sessions skip the server logout, and the local signOut runs after it in
                // both cases.
                if (!state.demo) Net.call("POST", "/torrario-app/v1/logout", state.token)
                state.signOut()
            }
            // Makes the lambda return Unit instead of the Job from launch.
            Unit
        }
    }
    MenuRow(label, "", pos, 0, true, onSignOut)
}
