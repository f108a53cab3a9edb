/*
 * Shows a full-width gradient button that opens a web page by appending webPath unchanged to a
 * fixed base URL, so the path needs its own leading slash.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class InfoSubWebsiteButton(private val context: Context, private val webPath: String) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        GradientButton(
            "Open on the website",
            Modifier.fillMaxWidth(1.0f),
            onClick = remember(context, webPath) {
                { openWebPage(context, webPath) }
            }
        )
    }

    companion object {
        fun openWebPage(context: Context, path: String) {
            openUrl(context, "https://app.example$path")
        }
    }
}
