/*
 * Sends JSON and multipart requests to the service on the IO dispatcher and turns each outcome,
 * including thrown exceptions, into an ApiResult rather than letting it escape. call serialises a
 * JSON body and hands it to send. send opens the connection, reads the response, parses it as JSON
 * and works out the error text. uploadFile builds a multipart body and also goes through send.
 * callApi reduces an ApiResult to a CallResult.
 */
package online.torrario.next

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** JSON over HTTP to the Torrario service. */
object Net {
    /** The service's address; a setting (system property `torrario.api`), pointed elsewhere by the start and the tests. */
    @Volatile
    var base: String = System.getProperty("torrario.api") ?: "https://app.example"

    /**
     * A null body means a null payload, so send leaves doOutput off and sets no Content-Type.
     */
    suspend fun call(method: String, path: String, token: String? = null, body: JSONObject? = null): ApiResult =
        send(method, path, token, body?.toString()?.toByteArray(), "application/json; charset=utf-8")

    internal suspend fun send(method: String, path: String, token: String?, payload: ByteArray?, type: String): ApiResult =
        withContext(Dispatchers.IO) {
            try {
                // base is read here on every request, so a change to it applies from the next
                // call; a malformed URL throws into the catch below.
                val conn = URL(base + path).openConnection() as HttpURLConnection
                conn.requestMethod = method
                conn.connectTimeout = 15000
                conn.readTimeout = 30000
                conn.setRequestProperty("Accept", "application/json")
                if (token != null) conn.setRequestProperty("Authorization", "Bearer $token")
                if (payload != null) {
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", type)
                    conn.outputStream.use { it.write(payload) }
                }
                val code = conn.responseCode
                // Codes of 400 and above are read from errorStream, which may be null; in either
                // case a missing body becomes an empty string.
                val text = (if (code >= 400) conn.errorStream else conn.inputStream)?.use { String(it.readBytes()) }.orEmpty()
                conn.disconnect()
                // A blank body or one that isn't a JSON object gives a null json instead of an
                // exception.
                val json = try { if (text.isBlank()) null else JSONObject(text) } catch (e: Exception) { null }
                val ok = code in 200..299
                // A successful call always has a null error. On failure a non-blank error field is
                // used; for example, a 404 without one gives "Error 404".
                ApiResult(ok, code, json, if (ok) null else json?.optString("error")?.takeIf { it.isNotBlank() } ?: "Error $code")
            } catch (e: Exception) {
                // Any exception, including a connect or read timeout, is reported with code 0 and
                // a fixed message.
                ApiResult(false, 0, null, "Can't reach Torrario. Check your connection.")
            }
        }
}

/** The objects of a JSON array, skipping anything that isn't an object; null gives an empty list. */
fun items(a: JSONArray?): List<JSONObject> =
    if (a == null) emptyList() else (0 until a.length()).mapNotNull { a.optJSONObject(it) }

@JvmName("itemsOf")
fun JSONArray?.items(): List<JSONObject> = items(this)

fun JSONObject?.s(vararg keys: String): String = s(this, *keys)

/** Outcome of a tool action: ok, or the message to show. */
class CallResult(val ok: Boolean, val msg: String)

/**
 * A successful call has a null error, so msg is empty; on failure it carries send's message.
 */
suspend fun callApi(st: AppState, method: String, path: String, body: JSONObject): CallResult {
    val r = Net.call(method, path, st.token, body)
    return CallResult(r.ok, r.error ?: "")
}

/** Sends one file (and any extra form fields) as multipart/form-data. */
suspend fun uploadFile(
    path: String,
    token: String,
    field: String,
    filename: String,
    mime: String,
    bytes: ByteArray,
    extra: Map<String, String> = emptyMap(),
): ApiResult {
    // The random UUID makes it unlikely that the boundary also occurs inside the file bytes.
    val boundary = "----torrario" + UUID.randomUUID()
    val out = ByteArrayOutputStream()
    fun w(s: String) = out.write(s.toByteArray())
    // Each extra field becomes its own text part ahead of the file part, and parts are separated
    // with CRLF.
    for ((k, v) in extra) w("--$boundary\r\nContent-Disposition: form-data; name=\"$k\"\r\n\r\n$v\r\n")
    w("--$boundary\r\nContent-Disposition: form-data; name=\"$field\"; filename=\"$filename\"\r\nContent-Type: $mime\r\n\r\n")
    out.write(bytes)
    // The closing boundary ends with two hyphens, which marks the end of the multipart body.
    w("\r\n--$boundary--\r\n")
    return Net.send("POST", path, token, out.toByteArray(), "multipart/form-data; boundary=$boundary")
}
