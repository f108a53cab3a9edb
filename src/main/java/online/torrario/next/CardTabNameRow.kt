/*
 * CardNameRow shows the card's name and an optional subtitle, each clipped to one line, beside a
 * circular glass pencil button. The renaming flag is local remembered state. The button sets it,
 * and RenameDialog clears it through its dismiss callback, receiving the currently shown name as
 * its starting point.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The card's name with its title line under it; the pencil opens the rename dialog. */
@Composable
fun CardNameRow(state: AppState, name: String, sub: String) {
    // This flag lives only in this composable, so an open dialog closes and resets if the row
    // leaves composition.
    var renaming by remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth().padding(bottom = 14.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(name, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, maxLines = 1)
            // A blank subtitle omits the second line entirely instead of leaving an empty text
            // row.
            if (sub.isNotBlank()) Text(sub, color = Muted, fontSize = 13.sp, maxLines = 1)
        }
        Box(Modifier.size(40.dp).glass(CircleShape).pressable { renaming = true }, contentAlignment = Alignment.Center) {
            Icon(Icons.Default.Edit, "Rename card", Modifier.size(18.dp), tint = Orange)
        }
    }
    // The dialog is composed after the Row, not inside it, and only while renaming is true; its
    // trailing lambda sets the flag back to false to close it.
    if (renaming) RenameDialog(state, name) { renaming = false }
}
