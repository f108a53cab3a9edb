package online.torrario.next

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The content slot showing a link in the links section. */
@Composable
internal fun LinkTextContent(link: String?) {
    // The link must not be null; a null value throws.
    Text(link!!)
}
