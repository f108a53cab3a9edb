/*
 * Shows one muted line: a sign-in prompt when st.demo is true, otherwise that no other phones were
 * found.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun LazyItemScope.DevicesSubNoPhonesItem(st: AppState) {
    Text(
        if (st.demo) "Sign in to manage your phones." else "No other phones found.",
        color = Muted, fontSize = 13.sp
    )
}
