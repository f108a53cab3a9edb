/*
 * Uploads a picked photo as the partner avatar while driving the busy, message and success states
 * for the UI. It reads the bytes off the main thread and rejects unreadable or oversized files. It
 * then posts the bytes and, on success, swaps in the returned overview when one is present.
 */
package online.torrario.next

import androidx.compose.runtime.MutableState

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadPickedPhoto(
    state: AppState,
    context: Context,
    uri: Uri,
    upBusyState: MutableState<Boolean>,
    msgState: MutableState<String?>,
    okState: MutableState<Boolean>,
) {
    upBusyState.value = true
    msgState.value = null
    val bytes = withContext(Dispatchers.IO) { readPickedBytes(context, uri) }
    // 6 MB is 6,291,456 bytes, and an unreadable file gets the same message.
    if (bytes == null || bytes.size > 6 * 1024 * 1024) {
        okState.value = false
        msgState.value = "Choose a picture under 6 MB."
        upBusyState.value = false
        return
    }
    val token = state.token ?: ""
    val mime = context.contentResolver.getType(uri) ?: "image/jpeg"
    val res = uploadFile("/torrario-cards/v1/me/partner/avatar", token, "file", "avatar.jpg", mime, bytes)
    okState.value = res.ok
    msgState.value = if (res.ok) "Photo updated." else res.error
    if (res.ok) {
        val ov = res.json?.optJSONObject("overview")
        state.pov = ov ?: state.pov
    }
    upBusyState.value = false
}
