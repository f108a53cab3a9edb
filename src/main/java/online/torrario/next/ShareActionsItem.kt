/*
 * Draws a row of three equal-width tiles that copy the card link, open the system share sheet, or
 * open WhatsApp with a prefilled message. Each tile calls a companion function with the context
 * and URL held by the item. Both share paths send the same message text with the URL appended.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.net.URLEncoder

class ShareActionsItem(private val context: Context, private val url: String) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth().enter(1),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // weight(1f) on each tile splits the row width into three equal parts after the 10.dp
            // gaps.
            ActionTile(
                label = "Copy link",
                modifier = Modifier.weight(1f),
                icon = Icons.Default.ContentCopy,
                onClick = { copyLink(context, url) },
            )
            ActionTile(
                label = "Share",
                modifier = Modifier.weight(1f),
                icon = Icons.Default.Share,
                onClick = { shareCard(context, url) },
            )
            ActionTile(
                label = "WhatsApp",
                modifier = Modifier.weight(1f),
                icon = Icons.Default.Chat,
                onClick = { shareWhatsApp(context, url) },
            )
        }
    }

    companion object {
        /**
         * Copies the bare URL, with no message around it.
         */
        fun copyLink(context: Context, url: String) {
            copyText(context, url)
        }

        fun shareCard(context: Context, url: String) {
            shareText(context, "Here is my Example card: $url")
        }

        /**
         * The message matches shareCard so that both share paths send the same words.
         */
        fun shareWhatsApp(context: Context, url: String) {
            val body = "Here is my Example card: $url"
            // URLEncoder.encode form-encodes, so spaces become "+" and ':' and '/' in the URL
            // become percent escapes, keeping the whole message inside the single text parameter.
            openUrl(context, "https://wa.me/?text=" + URLEncoder.encode(body, "UTF-8"))
        }
    }
}
