/*
 * Keeps label lambdas in @JvmField fields of one object, so callers read the same instances
 * directly instead of building new lambdas.
 */
package online.torrario.next

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** Composable lambdas shared by the screens, created once. */
internal object ScreensLambdas {
    /**
     * Unlike the other labels, this one delegates to EmailLabel rather than calling Text.
     */
    @JvmField val emailLabel: @Composable () -> Unit = { EmailLabel() }

    @JvmField val passwordLabel: @Composable () -> Unit = { Text("Password") }

    @JvmField val codeLabel: @Composable () -> Unit = { Text("Verification code") }

    /**
     * The RowScope receiver lets these labels fill row-scoped content slots, such as a button's
     * content.
     */
    @JvmField val forgotPasswordLabel: @Composable RowScope.() -> Unit = {
        Text("Forgot password?", color = muted, fontSize = 13.sp)
    }

    @JvmField val createAccountLabel: @Composable RowScope.() -> Unit = {
        Text("New? Create account", color = amber, fontSize = 13.sp)
    }
}
