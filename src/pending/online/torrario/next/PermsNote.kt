package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.PermsNote() {
    // The trailing space in the first part keeps "can" and "switch" apart once joined.
    Text(
        "Torrario asks only when you tap Allow, and only for what a feature needs. You can " +
            "switch any of them off in phone settings at any time.",
        color = muted, fontSize = 13.sp,
    )
}
