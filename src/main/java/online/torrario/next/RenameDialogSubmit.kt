package online.torrario.next

import androidx.compose.runtime.MutableState
import org.json.JSONObject

// Writes the new name into this card's data via POST /me/card, then refreshes and closes.
suspend fun submitRename(
  state: AppState,
  onClose: () -> Unit,
  busy: MutableState<Boolean>,
  err: MutableState<String?>,
  name: MutableState<String>
) {
  busy.value = true
  err.value = null
  // Copies all existing card data so the POST keeps other fields and changes only the trimmed
  // name; no card data starts from an empty object.
  val merged = JSONObject(state.cardData?.toString() ?: "{}").apply { put("name", name.value.trim()) }
  val res = Net.call("POST", "/torrario-cards/v1/me/card", state.token, JSONObject().put("data", merged))
  if (res.ok) {
    state.refresh()
    onClose()
  } else {
    err.value = res.error
    busy.value = false
  }
}
