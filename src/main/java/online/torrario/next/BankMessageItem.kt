package online.torrario.next

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

/** Shows the last status message: mint after success, [Bad] after an error. */
internal class BankMessageItem(private val msg: MutableState<String?>, private val ok: MutableState<Boolean>) {
    /**
     * Nothing is drawn while msg is null. The colour follows ok as the last call left it.
     */
    @Composable
    fun Content() { msg.value?.let { Text(it, color = if (ok.value) mint else Bad, fontSize = 13.sp) } }
}
