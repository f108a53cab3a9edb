package online.torrario.next

import android.content.Context
import android.net.Uri

internal class PickDocumentBytesJob(private val ctx: Context, private val uri: Uri) {
    /** Reads a picked file into memory for upload; null if it can't be opened or read. */
    suspend fun run(): ByteArray? = try {
        // The whole file is read into memory, and a null stream also gives null.
        ctx.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    } catch (e: Exception) { null }
}
