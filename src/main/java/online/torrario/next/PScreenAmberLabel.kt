package online.torrario.next

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** A message line shown in amber. */
@Composable
fun PScreenAmberLabel(text: String) {
    // No modifier is given, so the caller decides size and placement.
    Text(text, color = Amber, fontSize = 14.sp)
}
