package online.torrario.next

import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The "PROFILE PHOTO" card: a circular avatar next to the
 * Change/Uploading/Remove pills.
 */
internal class PartnerPageScreenPhotoCard(
    private val overview: JSONObject?,
    private val st: AppState,
    private val pick: ActivityResultLauncher<String>,
    private val scope: CoroutineScope,
    private val upBusy: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
            val ctx = LocalContext.current
            // A null overview or a missing "avatar" key both give "", so an empty photoUrl means "no
            // photo" and it is never null.
            val photoUrl = overview?.optString("avatar").orEmpty()
            Text(
                "PROFILE PHOTO",
                color = orange,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.5.sp,
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Avatar preview: the remote photo, or the first letter of the
                // name on an orange circle.
                if (photoUrl.startsWith("http")) {
                    // Only values starting with "http" are loaded; this also matches "https".
                    // Anything else falls back to the letter circle.
                    RemoteImage(
                        photoUrl,
                        modifier = Modifier.size(72.dp).clip(CircleShape),
                    )
                } else {
                    Box(
                        modifier = Modifier.size(72.dp)
                            .clip(CircleShape)
                            .background(orange),
                        contentAlignment = Alignment.Center,
                    ) {
                        // take(1) on an empty name yields "", so the circle shows no letter rather
                        // than failing.
                        Text(
                            st.name.take(1).uppercase(),
                            color = Color.White,
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }

                // Change/Uploading/Remove pills; picking is skipped while an
                // upload is running or in demo mode.
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    PPill(
                        if (uploadingState(upBusy)) "Uploading…" else "Change photo",
                        true,
                    ) {
                        pickPartnerPhoto(st, upBusy, pick)
                    }
                    // Remove appears for any non-blank avatar, including one that is not
                    // previewed, so it can still be cleared.
                    if (photoUrl.isNotBlank()) {
                        PPill(
                            "Remove",
                            false,
                        ) {
                            // On the main thread, where a Toast can be shown, after the call.
                            scope.launch(Dispatchers.Main) {
                                // Any exception from the call becomes the "Couldn't remove photo"
                                // note instead of escaping the coroutine.
                                runCatching { removePartnerAvatar(st) }
                                    .onSuccess { ctx.note("Photo removed") }
                                    .onFailure { ctx.note("Couldn't remove photo") }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Reading .value inside composition makes the pill recompose when the upload flag flips.
     */
    private fun uploadingState(state: MutableState<Boolean>): Boolean = state.value
}

/** Opens the image picker for the page photo, unless an upload is running or this is the demo. */
fun pickPartnerPhoto(st: AppState, upBusy: MutableState<Boolean>, pick: ActivityResultLauncher<String>) {
    if (!upBusy.value && !st.demo) pick.launch("image/*")
}

// A short note on screen after a photo action.
private fun Context.note(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
