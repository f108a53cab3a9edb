/*
 * Edits the shared customerName state through Field. Longer input is cut rather than rejected, so
 * pasting 50 characters keeps the first 40.
 */
package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
private fun LazyItemScope.CustomerNameFieldContent(customerName: MutableState<String>) {
    // Customer name is capped at 40 characters.
    Field(
        customerName.value, { customerName.value = it.take(40) },
        "Customer name for messages"
    )
}
