package online.torrario.next

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import org.json.JSONArray
import org.json.JSONObject

/** Wraps a JSONObject for editing; every edit bumps an observable revision and marks it dirty. */
class Ed(var d: JSONObject) {
    private val revState: MutableIntState = mutableIntStateOf(0)
    var rev: Int
        get() = revState.intValue
        set(v) { revState.intValue = v }
    private val dirtyState: MutableState<Boolean> = mutableStateOf(false)
    var dirty: Boolean
        get() = dirtyState.value
        set(v) { dirtyState.value = v }
    /**
     * When k is absent or not an array, a new empty array is stored under k. Creating it does not
     * bump rev or set dirty.
     */
    fun arr(k: String): JSONArray { var a = d.optJSONArray(k); if (a == null) { a = JSONArray(); d.put(k, a) }; return a }
    /**
     * An absent key yields z. A present key that isn't boolean-like also falls back to z.
     */
    fun b(k: String, z: Boolean = true): Boolean = if (d.has(k)) d.optBoolean(k, z) else z
    /**
     * Like arr: a missing object is created and stored without calling touch.
     */
    fun obj(k: String): JSONObject { var o = d.optJSONObject(k); if (o == null) { o = JSONObject(); d.put(k, o) }; return o }
    /**
     * A value that reads as the text "null" is returned as an empty string.
     */
    fun s(k: String): String = d.optString(k, "").let { if (it == "null") "" else it }
    fun set(k: String, v: String) { d.put(k, v); touch() }
    fun setB(k: String, v: Boolean) { d.put(k, v); touch() }
    /**
     * Both setters end here, so every put raises rev by exactly one and marks the wrapper dirty.
     */
    fun touch() { rev++; dirty = true }
}
