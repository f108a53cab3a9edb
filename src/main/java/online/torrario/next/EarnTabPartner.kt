/*
 * Renders the partner card: a mascot image, a heading picked from the "state" string of the
 * overview JSON, a fixed blurb, and a button that opens the partner page through openUrl. The JSON
 * is read directly during composition, and nothing from it is cached or remembered here.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/**
 * Earn-tab card whose heading follows the partner "state" in overview. The button is the same in every
 * state; only the heading changes.
 */
internal class EarnTabPartner(
    private val overview: JSONObject,
    private val ctx: Context,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .glass(RoundedCornerShape(26.dp))
                .padding(22.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Tappy gets the same drawable and size 110 whatever the state, so the image never
            // reflects how the application stands.
            Tappy(R.drawable.tappy_happy, 110)
            val state: String? = overview.optString("state")
            // Heading follows the state of the partner application
            val title: String = if (state != null) {
                // Each hash case confirms the value with equals, so only the exact strings
                // "applied", "blocked" and "declined" get their own headings. Any other value,
                // including one that happens to share a hash, gets "Become a partner". For
                // example, "declined" reaches its case, passes equals and shows "Not approved".
                // "Declined" is compared case-sensitively and shows "Become a partner". Adding a
                // state needs both a new hash case and its matching equals check.
                when (state.hashCode()) {
                    -793235331 -> {
                        if (state.equals("applied")) {
                            "Application under review"
                        } else {
                            "Become a partner"
                        }
                    }
                    -21437972 -> {
                        if (state.equals("blocked")) {
                            "Account not active"
                        } else {
                            "Become a partner"
                        }
                    }
                    568196142 -> {
                        if (state.equals("declined")) {
                            "Not approved"
                        } else {
                            "Become a partner"
                        }
                    }
                    else -> {
                        "Become a partner"
                    }
                }
            } else {
                "Become a partner"
            }
            Text(
                text = title,
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold,
            )
            Text(
                text = "Earn commission on every sale made through your link.",
                modifier = Modifier.padding(vertical = 8.dp),
                color = Muted,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
            GradientButton(
                text = "Open partner page",
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    openResellerPage(ctx)
                },
            )
        }
    }

    companion object {
        @JvmStatic
        fun openResellerPage(
            ctx: Context,
        ) {
            openUrl(ctx, "https://cards.example/reseller/")
        }
    }
}
