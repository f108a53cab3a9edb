/*
 * Holds one small, muted lazy-list note explaining that commission is held for a few days before
 * it becomes payable.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object CommissionHoldNote {
  internal val content: @Composable LazyItemScope.() -> Unit = {
    Text("Commission is held for a few days after payment, then becomes payable.",
        color = muted, fontSize = 12.sp)
  }
}
