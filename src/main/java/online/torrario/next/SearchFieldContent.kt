package online.torrario.next

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun LazyItemScope.SearchFieldContent(queryState: MutableState<String>) {
    // Every keystroke goes straight into queryState, untrimmed and uncapped.
    Field(queryState.value, { queryState.value = it }, "Search")
}
