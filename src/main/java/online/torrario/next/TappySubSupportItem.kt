/*
 * Shows a full-width gradient button that, when pressed, passes the caller's context and the
 * support page address to openUrl.
 */
package online.torrario.next

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun TappySubSupportItem(ctx: Context) {

    GradientButton(
        "Ask the team",
        Modifier
            .fillMaxWidth()
    ) {
        openUrl(ctx, "https://app.example/support/")
    }

}
