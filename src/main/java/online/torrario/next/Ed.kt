package online.torrario.next

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import org.json.JSONArray
import org.json.JSONObject

/** Wraps a JSONObject for editing; every edit bumps an observable revision and marks it dirty. */
class Ed(var data: JSONObject) {
    private val revState: MutableIntState = mutableIntStateOf(0)
    var rev: Int
        get() = revState.intValue
        set(value) { revState.intValue = value }
    private val dirtyState: MutableState<Boolean> = mutableStateOf(false)
    var dirty: Boolean
        get() = dirtyState.value
        set(value) { dirtyState.value = value }
    /**
     * When key is absent or not an array, a new empty array is stored under key. Creating it does not
     * bump rev or set dirty.
     */
    fun arr(key: String): JSONArray { var a = data.optJSONArray(key); if (a == null) { a = JSONArray(); data.put(key, a) }; return a }
    /**
     * An absent key yields fallback. A present key that isn't boolean-like also falls back to fallback.
     */
    fun b(key: String, fallback: Boolean = true): Boolean = if (data.has(key)) data.optBoolean(key, fallback) else fallback
    /**
     * Like arr: a missing object is created and stored without calling touch.
     */
    fun obj(key: String): JSONObject { var o = data.optJSONObject(key); if (o == null) { o = JSONObject(); data.put(key, o) }; return o }
    /**
     * A value that reads as the text "null" is returned as an empty string.
     */
    fun s(key: String): String = data.optString(key, "").let { if (it == "null") "" else it }
    fun set(key: String, value: String) { data.put(key, value); touch() }
    fun setB(key: String, value: Boolean) { data.put(key, value); touch() }
    /**
     * Both setters end here, so every put raises rev by exactly one and marks the wrapper dirty.
     */
    fun touch() { rev++; dirty = true }
}
