package online.torrario.next

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.sp
import android.content.Context

/**
 * Ignores its item and always draws one intro card built from the stored context.
 */
internal class AutosItemContent(private val ctx: Context) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Card { AutosIntroCard(ctx)(this) }
    }
}

internal class AutosIntroCard(private val ctx: Context) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        Text(
            "Tappy sends your messages and posts on a schedule. New tasks and Telegram / Facebook keys are set up on " +
                "the website, so your keys never pass through this app.",
            color = muted, fontSize = 13.sp,
        )
        val composer = currentComposer
        composer.startReplaceGroup(-501574840)
        val ctxChanged = composer.changedInstance(ctx)
        // Remembered click handler, rebuilt when the context changes.
        var onClick = composer.rememberedValue()
        // A handler is built only on this condition; otherwise the stored one is reused, so it
        // keeps capturing the current ctx.
        if (ctxChanged || onClick === Composer.Empty) {
            onClick = { openAutosSite(ctx) }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        PPill("Create or edit on website", false, onClick as () -> Unit)
    }
}

/**
 * Task and key setup happens on the website, matching the card text that keys never pass through
 * this app.
 */
internal fun openAutosSite(context: Context) {
    openUrl(context, "https://cards.example/my-card/#autos")
}
