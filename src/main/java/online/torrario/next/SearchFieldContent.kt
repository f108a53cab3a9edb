package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun LazyItemScope.SearchFieldContent(qState: MutableState<String>) {
    // Every keystroke goes straight into qState, untrimmed and uncapped.
    Field(qState.value, { qState.value = it }, "Search")
}
