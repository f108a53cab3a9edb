/*
 * Shows an in-app update prompt and runs the download-then-install flow behind it. UpdateDialog
 * reads the pending update and the updShow flag from AppState and renders UpdateCard. The card's
 * main button calls runUpdate, and its Later link calls dismissUpdate. UpdateRow, a menu entry,
 * either reopens the dialog or asks Updater.check for a release. runUpdate writes updState,
 * updProgress and updFile, and UpdateCard reads them back to choose its layout. A forced update
 * removes every dismissal path.
 */
@file:JvmName("UpdaterKt")

package online.torrario.next

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Status 1 swaps the button for a progress bar. Any other value shows the button, labelled by 2,
 * 3, 4 or a default. A null onLater marks the update as required.
 */
@Composable
fun UpdateCard(
    upd: Upd,
    status: Int,
    progress: Float,
    onUpdate: () -> Unit,
    onLater: (() -> Unit)?
) {
    Column(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(28.dp))
            .glass(RoundedCornerShape(28.dp), blur = 1.6f)
            .padding(22.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Tappy(R.drawable.tappy_wow, 110)
        Text(
            "New update ready",
            modifier = Modifier.padding(top = 6.dp),
            color = orange,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 2.sp
        )
        Text("Torrario " + upd.name, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
        if (upd.notes.isNotBlank()) {
            Text(
                upd.notes,
                modifier = Modifier.padding(top = 8.dp),
                color = muted,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        }
        // The size is in bytes and is divided by 1048576, so 15728640 shows as "15.0 MB". Zero or
        // a negative size hides the line.
        if (upd.size > 0) {
            Text(
                "%.1f MB".format(upd.size / 1048576f),
                modifier = Modifier.padding(top = 6.dp),
                color = muted,
                fontSize = 12.sp
            )
        }
        Spacer(Modifier.height(16.dp))
        if (status == 1) {
            // Progress bar; always shows at least a small sliver
            Box(
                Modifier.fillMaxWidth()
                    .height(10.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.12f))
            ) {
                // The progress value is treated as a 0..1 fraction of the track width.
                Box(
                    Modifier.fillMaxHeight()
                        .fillMaxWidth(progress.coerceAtLeast(0.03f))
                        .background(orange, CircleShape)
                )
            }
            // toInt truncates the percent, so progress 0.456 shows "Downloading 45%". The doubled
            // %% prints a literal percent sign.
            Text(
                "Downloading %d%%".format((progress * 100).toInt()),
                modifier = Modifier.padding(top = 8.dp),
                color = cream,
                fontSize = 13.sp
            )
        } else {
            GradientButton(
                when (status) {
                    2 -> "Install now"
                    3 -> "Try again"
                    4 -> "Allow, then tap Update"
                    else -> "Update now"
                },
                Modifier.fillMaxWidth(),
                onClick = onUpdate
            )
            if (status == 3) {
                Text(
                    "Download failed. Check your internet and try again.",
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color(0xFFFF8A80),
                    fontSize = 12.sp
                )
            }
            if (status == 4) {
                Text(
                    "Android needs your OK once: switch on 'Allow from this source', come back and tap Update.",
                    modifier = Modifier.padding(top = 8.dp),
                    color = muted,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
            // UpdateDialog passes null here for forced updates, so the Later link is replaced by
            // the required notice.
            if (onLater != null) {
                Text(
                    "Later",
                    modifier = Modifier.padding(top = 14.dp).pressable(onLater).padding(8.dp),
                    color = muted,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            } else {
                Text(
                    "This update is required to keep using Torrario.",
                    modifier = Modifier.padding(top = 10.dp),
                    color = amber,
                    fontSize = 12.sp
                )
            }
        }
    }
}


@Composable
fun UpdateDialog(st: AppState) {
    // With no pending update, or with the dialog hidden, nothing is composed.
    val update = st.update ?: return
    val context = LocalContext.current
    if (!st.updShow) return

    val run = rememberUpdateRunner(st)
    // Keyed on update, state and context, so the lambda is rebuilt when any of them changes.
    val dismiss = remember(update, st, context) { { dismissUpdate(context, update, st) } }
    val onRequestDismiss = remember(update, st, dismiss) { { dismissIfOptional(update, st, dismiss) } }

    // Outside taps never close the dialog. Back press closes it only when the update is not
    // forced. onRequestDismiss also refuses while a download runs.
    Dialog(
        onDismissRequest = onRequestDismiss,
        properties = DialogProperties(
            dismissOnClickOutside = false,
            dismissOnBackPress = !update.force,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(Modifier.padding(24.dp)) {
            UpdateCard(
                update,
                st.updState,
                st.updProgress,
                run,
                if (update.force) null else dismiss
            )
        }
    }
}

@Composable
fun UpdateRow(st: AppState, icon: Int = 0) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The status message is local to this row and survives recomposition only.
    val msg = remember { mutableStateOf("") }
    val update = st.update
    val title = if (update != null) "Update to " + update.name else "Check for updates"
    // A known update takes priority, then any check message, and otherwise the installed version
    // name.
    val subtitle = when {
        update != null -> "New version available. Tap to update"
        msg.value.isNotBlank() -> msg.value
        else -> "You have " + Updater.currentName(context)
    }
    MenuRow(title, subtitle, icon, if (update != null) 1 else 0) {
        onUpdateRowClick(update, st, scope, context, msg)
    }
}

fun dismissUpdate(
    context: Context,
    update: Upd,
    st: AppState
) {
    // Only updShow is cleared and st.update stays set, so UpdateRow still offers "Update to"
    // afterwards.
    Updater.later(context, update.code)
    st.updShow = false
}

fun dismissIfOptional(
    update: Upd,
    st: AppState,
    dismiss: () -> Unit
) {
    // Dismissal is ignored for forced updates and while updState is 1 (downloading).
    if (!update.force && st.updState != 1) dismiss()
}

fun onUpdateRowClick(
    update: Upd?,
    st: AppState,
    scope: CoroutineScope,
    context: Context,
    msg: MutableState<String>
) {
    // An already known update just reopens the dialog without checking again.
    if (update != null) {
        st.updShow = true
    } else {
        scope.launch {
            msg.value = "Checking..."
            // check returns a pair: the update found or null, and whether the check completed.
            // Null with false means the check itself failed.
            val result = Updater.check(context)
            val found = result.first
            val checked = result.second
            if (found != null) {
                st.update = found
                st.updShow = true
            } else {
                msg.value = if (checked) "You are on the latest version" else "Could not check. Try again"
            }
        }
    }
}

@Composable
fun rememberUpdateRunner(st: AppState): () -> Unit {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The runner is remembered per state, context and scope, so the card gets a stable callback.
    return remember(st, context, scope) { { runUpdate(st, context, scope) } }
}

fun runUpdate(
    st: AppState,
    context: Context,
    scope: CoroutineScope
) {
    val update = st.update
    // The guard stops a second tap from starting a parallel download while one is in progress.
    if (update == null || st.updState == 1) return
    // A file kept from an earlier download is installed directly. For example, after status 4 the
    // user grants permission, taps Update and skips re-downloading.
    st.updFile?.let { file ->
        if (file.exists()) {
            // A true result from install moves to status 2 ("Install now"). False moves to status
            // 4, which prompts the user to allow the source.
            st.updState = if (Updater.install(context, file)) 2 else 4
            return
        }
    }
    scope.launch {
        // Status 1 is set first, so the card shows the bar and repeat taps hit the guard above.
        st.updState = 1
        st.updProgress = 0f
        val file = Updater.download(context, update) { progress -> st.updProgress = progress }
        if (file == null) {
            // A null file means the download failed. Status 3 shows "Try again", which calls
            // runUpdate again.
            st.updState = 3
        } else {
            // The file is stored before installing, so a later retry after status 4 reuses it.
            st.updFile = file
            st.updState = if (Updater.install(context, file)) 2 else 4
        }
    }
}
