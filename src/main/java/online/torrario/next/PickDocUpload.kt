/*
 * Reads a picked document off the main thread, rejects it if unreadable or too large, and uploads
 * it to the KYC slot named by docKey. The caller's shared states report progress: busy, the
 * message, the success flag, and the refreshed KYC object from the server.
 */
package online.torrario.next

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun pickDocUpload(
    ctx: Context, uri: Uri, st: AppState,
    busy: MutableState<Boolean>, msg: MutableState<String?>, ok: MutableState<Boolean>,
    docKey: MutableState<String>, kyc: MutableState<JSONObject?>,
) {
    // Clears any earlier message before the new attempt.
    busy.value = true; msg.value = null
    val bytes = withContext(Dispatchers.IO) {
        PickDocumentBytesJob(ctx, uri).run()
    }
    // The limit is 5,242,880 bytes; a failed read gets the same size message.
    if (bytes == null || bytes.size > 5 * 1024 * 1024) {
        ok.value = false; msg.value = "The file must be under 5 MB."; busy.value = false; return
    }
    val mime = ctx.contentResolver.getType(uri) ?: "image/jpeg"
    // Any MIME type containing "pdf" is sent as doc.pdf; everything else, even image/png, is named
    // doc.jpg.
    val ext = if (mime.contains("pdf")) "pdf" else "jpg"
    val path = "/torrario-crm/v1/me/kyc/doc/" + docKey.value
    val res = uploadFile(path, st.token ?: "", "file", "doc.$ext", mime, bytes)
    ok.value = res.ok; msg.value = if (res.ok) "Uploaded." else res.error
    // The KYC state is replaced only when the response carries a kyc object.
    if (res.ok) res.json?.optJSONObject("kyc")?.let { kyc.value = it }
    busy.value = false
}
