/*
 * Builds the permissions screen. PermsList draws SubHeader above a LazyColumn and hands that
 * column's content to the caller's rows lambda, so the caller decides which items appear and in
 * what order. permsHeader wraps PermsNote as item content the caller can put first. PermCard draws
 * one permission row, and its trailing element depends on note and granted.
 */
package online.torrario.next

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.PermsNote() {
    Text(
        "Torrario asks only when you tap Allow, and only for what a feature needs. You can " +
            "switch any of them off in phone settings at any time.",
        color = muted, fontSize = 13.sp,
    )
}

/** The permissions list's header item. */
val permsHeader: @Composable LazyItemScope.() -> Unit = { PermsNote() }

/** The permissions screen's column: the header bar, then the list [rows] fills. */
@Composable
fun PermsList(onClose: () -> Unit, rows: LazyListScope.() -> Unit) {
    Column(Modifier.fillMaxSize()) {
        SubHeader("Permissions", "PRIVACY", onClose)
        // The caller's rows lambda becomes the list content. navigationBarsPadding keeps the last
        // cards clear of the system navigation bar, and the 40dp bottom padding adds space below
        // them.
        LazyColumn(
            Modifier.fillMaxSize().navigationBarsPadding(),
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = rows
        )
    }
}

/** One permission row: title and reason, then its note, "Allowed" or an Allow pill. */
@Composable
fun PermCard(title: String, why: String, note: String?, granted: Boolean, onAllow: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column the width left after the spacer and trailing element,
        // so a long reason wraps instead of pushing the status off the row.
        Column(Modifier.weight(1f)) {
            Text(title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(why, color = muted, fontSize = 12.sp, lineHeight = 17.sp)
        }
        Spacer(Modifier.width(10.dp))
        // A non-null note takes priority over granted. With a note set and granted false, the note
        // still shows instead of the Allow pill. The pill appears only when note is null and
        // granted is false.
        if (note != null) {
            Text(note, color = mint, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        } else if (granted) {
            Text("Allowed", color = mint, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        } else {
            Chip("Allow", true, onAllow)
        }
    }
}
