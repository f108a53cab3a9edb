package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.json.JSONObject

// ── "YOUR INVITES (n)" header ─────────────────────────────────
internal class ReferralInvitesHeader(private val invites: List<JSONObject>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
                // The count is fixed at invites.size when this header is built; a changed list needs a
                // new instance to update it.
                Text(
                    text = "YOUR INVITES (${invites.size})",
                    color = Orange,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.5.sp,
                )
            }
}
