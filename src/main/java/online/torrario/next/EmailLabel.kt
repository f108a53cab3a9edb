/*
 * Renders the fixed "Email" label text as a composable.
 */
package online.torrario.next

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun EmailLabel() {
    Text("Email")
}
