package online.torrario.next

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

/**
 * A [DisposableEffectResult] that clears [WindowManager.LayoutParams.FLAG_SECURE] from [window] when
 * the enclosing DisposableEffect is disposed.
 */
class ClearWindowFlagDisposable(private val window: Window?) : DisposableEffectResult {
    override fun dispose() {
        // With a null window nothing happens; the flag is cleared even if it was set elsewhere.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
