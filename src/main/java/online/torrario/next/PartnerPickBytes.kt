/*
 * Loads a picked URI's content into a byte array, yielding null on any failure.
 */
package online.torrario.next

import android.content.Context
import android.net.Uri

suspend fun readPickedBytes(context: Context, uri: Uri): ByteArray? {
    return try {
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    } catch (e: Exception) {
        null
    }
}
