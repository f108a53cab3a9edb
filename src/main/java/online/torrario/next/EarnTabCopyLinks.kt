/*
 * Renders a card that shows the partner link it was built with, plus Copy and Share chips that act
 * on that link. Both chip handlers go through the companion functions. Those functions pass the
 * same Context and link on to copyText and shareText. Because the companion functions take their
 * inputs as arguments, they can be called without building the card.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class EarnTabCopyLinks(
    private val link: String,
    private val ctx: Context,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .enter(2)
                .glass(RoundedCornerShape(24.dp))
                .padding(16.dp),
        ) {
            Text(
                text = "Your partner link",
                color = Muted,
                fontSize = 12.sp,
            )
            // The link is shown exactly as given. Copy hands over this same string, while Share
            // wraps it in a sentence first.
            Text(
                text = link,
                modifier = Modifier.padding(vertical = 6.dp),
                color = Amber,
                fontSize = 14.sp,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // on = false on both chips, so neither action is highlighted over the other.
                Chip(
                    text = "Copy",
                    on = false,
                    onClick = {
                        copyLink(ctx, link)
                    },
                )
                Chip(
                    text = "Share",
                    on = false,
                    onClick = {
                        shareLink(ctx, link)
                    },
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun copyLink(
            ctx: Context,
            link: String,
        ) {
            copyText(ctx, link)
        }

        @JvmStatic
        fun shareLink(
            ctx: Context,
            link: String,
        ) {
            // The shared message is always this fixed sentence followed by the link. Editing the
            // wording changes only what Share sends, never what Copy puts on the clipboard.
            shareText(ctx, "Get your Cardly smart card: $link")
        }
    }
}
