/*
 * Asks whether to leave without saving. Keep editing only sets leave to false, while Discard
 * changes sets leave to false and then calls onClose, so onClose runs only on the discard path.
 */
package online.torrario.next

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The content slot of the leave-without-saving dialog. */
@Composable
internal fun LeaveDialogContent(
    onClose: () -> Unit,
    leave: MutableState<Boolean>
) {
    // A dark rounded panel with 12 dp between the title, message and both actions.
    Column(
        Modifier.clip(RoundedCornerShape(24.dp)).background(Color(0xFF0B0D1C)).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Leave without saving?", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text("Your changes will be lost.", color = Muted, fontSize = 13.sp)
        // Only clears leave; onClose is not called, so the edits stay in place.
        GradientButton("Keep editing", Modifier.fillMaxWidth()) { leave.value = false }
        // leave is cleared before onClose runs, so the flag is already false whatever onClose does
        // afterwards.
        Text(
            "Discard changes",
            modifier = Modifier.align(Alignment.CenterHorizontally).pressable { leave.value = false; onClose() }.padding(8.dp),
            color = Color(0xFFFF8A80),
            fontWeight = FontWeight.Bold
        )
    }
}
