package online.torrario.next

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.b
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class JoinScreenLegalDismiss(private val legal: MutableState<Boolean>) : Function2<Composer, Int, Unit> {

    companion object {
        fun dismissLegal(legal: MutableState<Boolean>) {
            legal.value = false
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        Box(
            modifier = Modifier.b(1.0f).background(Ink, d0.O_2.a_3),
            contentAlignment = W.b_2.i
        ) {
            // Dismissing only clears the shared flag. Whatever observes that state decides whether
            // this box stays on screen.
            LegalScreen({ dismissLegal(legal) })
        }
    }
}
