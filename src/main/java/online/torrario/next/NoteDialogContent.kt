/*
 * Renders a private-note editor: a multi-line field bound to the note state and a button that
 * hands the current text to onSave. Typing goes through onNoteChanged, which writes a capped copy
 * back into note. Saving reads note.value at click time, so onSave gets whatever the field last
 * accepted.
 */
package online.torrario.next

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun noteDialogContent(onSave: (String) -> Unit, note: MutableState<String>) { Column(Modifier.clip(RoundedCornerShape(24.dp)).background(Color(0xFF0B0D1C)).padding(20.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp)) {
    Text("Private note", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    Text("Only you can see this.", color = Muted, fontSize = 13.sp)
    // Read during composition so the field shows the latest note after each edit.
    val value = note.value
    val fieldColors = fieldColors()
    // Created once; it reads and writes note through the state object, so no key is needed for it
    // to see later edits.
    val onValueChange = remember { val update: (String) -> Unit = { v -> onNoteChanged(note, v) }; update }
    TextField(value, onValueChange, Modifier.fillMaxWidth(), minLines = 3, shape = RoundedCornerShape(16.dp),
        colors = fieldColors)
    // Keyed on onSave so a new callback from the caller replaces the old one.
    val onSaveClick = remember(onSave) { val save: () -> Unit = { onSaveNote(onSave, note) }; save }
    GradientButton("Save note", Modifier.fillMaxWidth(), onClick = onSaveClick)
} }

private fun onNoteChanged(note: MutableState<String>, v: String) {
    // For example, a 450-character paste keeps only its first 400 characters, and shorter text is
    // stored whole.
    note.value = v.take(400)
}

private fun onSaveNote(onSave: (String) -> Unit, note: MutableState<String>) {
    onSave(note.value)
}
