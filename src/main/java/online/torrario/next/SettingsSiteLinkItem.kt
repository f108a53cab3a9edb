/*
 * Adds a titled settings row that opens a page of the card site in the browser. The row takes the
 * next value of the shared running index.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.jvm.internal.Ref

class SettingsSiteLinkItem(
    private val title: String,
    private val index: Ref.IntRef,
    private val context: Context,
    private val path: String,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val i = index.element++
        val openSiteLink: () -> Unit = remember(context, path) {
            { openSiteLink(context, path) }
        }
        MenuRow(title = title, sub = "", index = i, onClick = openSiteLink)
    }

    companion object {
        fun openSiteLink(context: Context, path: String) {
            openUrl(context, "https://cards.example$path")
        }
    }
}
