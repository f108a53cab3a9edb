/*
 * Shows a modal dialog with a title, body text, a confirm button and a Cancel link. Dismissal by
 * back press or outside tap (onDismissRequest) and Cancel both call onDismiss. Confirm calls only
 * onOk, so a caller that wants the dialog gone after confirming must hide it inside onOk.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

/**
 * A confirmation dialog: title, body text, a full-width confirm action and a
 * centred muted Cancel that dismisses it.
 */
@Composable
fun ConfirmDialog(
    title: String,
    text: String,
    action: String,
    onOk: () -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        // Clip comes before background so the fill gets rounded corners, and padding comes after
        // so the content sits inset inside that fill.
        Column(
            Modifier.clip(RoundedCornerShape(24.dp)).background(Ink2).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Black)
            Text(text, color = Muted, fontSize = 13.sp)
            GradientButton(action, Modifier.fillMaxWidth()) { onOk() }
            // Cancel is handed onDismiss through pressable, the same callback as an outside tap.
            Text(
                "Cancel",
                Modifier.align(Alignment.CenterHorizontally).pressable(onDismiss).padding(8.dp),
                color = Muted, fontWeight = FontWeight.Black,
            )
        }
    }
}
