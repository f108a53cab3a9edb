package online.torrario.next

import androidx.compose.runtime.Composable

/** Screen header item: the kicker over the title. */
@Composable
fun PScreenHeading(kicker: String, title: String) {
    // Delegates to Heading, kicker first, then title.
    Heading(kicker, title)
}
