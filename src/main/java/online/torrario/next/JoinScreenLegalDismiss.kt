/*
 * Draws LegalScreen filling the screen on an Ink background and gives it a callback that sets the
 * shared legal flag to false.
 */
package online.torrario.next

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

class JoinScreenLegalDismiss(private val legal: MutableState<Boolean>) {

    companion object {
        /**
         * Writing false to the MutableState makes Compose recompose every composable that reads
         * it.
         */
        fun dismissLegal(legal: MutableState<Boolean>) {
            legal.value = false
        }
    }

    @Composable operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(1.0f).background(Ink, RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            LegalScreen({ dismissLegal(legal) })
        }
    }
}
