/*
 * Builds the sign-in screen and holds small helpers for reading loosely shaped server JSON.
 * LoginScreen keeps its form state in remembered MutableState holders and passes the holders
 * themselves to signIn. signIn posts the credentials from a coroutine and writes busy, error and
 * code-needed flags back into those same holders, so the screen recomposes as the request
 * progresses. A good token is saved and set on AppState, then state.refresh() is called. The
 * helpers at the end pick the first usable value among alternative keys, build a card address,
 * format rupee amounts and flatten a nested "data" object.
 */
package online.torrario.next

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.text.NumberFormat
import java.util.Locale

/**
 * Stacks the winking Tappy drawable above the wordmark image, both centred.
 */
@Composable internal fun Image3DLogo() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Tappy(R.drawable.tappy_wink, 118)
        Image(painterResource(R.drawable.wordmark), "Torrario", Modifier.height(36.dp))
    }
}

/**
 * The fields are created as MutableState objects and only then wrapped in delegates, because
 * signIn must write to them from inside its coroutine.
 */
@Composable fun LoginScreen(state: AppState) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val emailState = remember { mutableStateOf("") }
    val passState = remember { mutableStateOf("") }
    val codeState = remember { mutableStateOf("") }
    val needCodeState = remember { mutableStateOf(false) }
    val errState = remember { mutableStateOf<String?>(null) }
    val busyState = remember { mutableStateOf(false) }
    var email by emailState
    var pass by passState
    var code by codeState
    val needCode by needCodeState
    val err by errState
    val busy by busyState

    // Passes the holders rather than their values, so signIn reads the text as it is at tap time
    // and its later writes reach this screen.
    fun go() = signIn(scope, emailState, passState, state, codeState, needCodeState, errState, busyState)

    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color.White, unfocusedTextColor = Color.White,
        cursorColor = Orange, focusedBorderColor = Orange,
        unfocusedBorderColor = Color.White.copy(alpha = 0.25f),
        focusedLabelColor = Amber, unfocusedLabelColor = Muted)

    // The scroll lets the button and links be reached when the content is taller than the screen,
    // and imePadding keeps room for the keyboard.
    Column(
        Modifier.fillMaxSize().systemBarsPadding().verticalScroll(rememberScrollState()).padding(24.dp).imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(36.dp))
        Image3DLogo()
        Spacer(Modifier.height(18.dp))
        Text("Welcome back", color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center, lineHeight = 32.sp)
        Text("One tap. Your whole business.", color = Amber, fontSize = 16.sp, fontStyle = FontStyle.Italic, fontFamily = AccentFont, modifier = Modifier.padding(top = 6.dp, bottom = 24.dp))
        Column(
            Modifier.fillMaxWidth().enter(1).glass(RoundedCornerShape(28.dp)).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedTextField(email, { email = it }, Modifier.fillMaxWidth(), label = { Text("Email") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email), singleLine = true,
                shape = RoundedCornerShape(16.dp), colors = fieldColors)
            OutlinedTextField(pass, { pass = it }, Modifier.fillMaxWidth(), label = { Text("Password") },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password), singleLine = true,
                shape = RoundedCornerShape(16.dp), colors = fieldColors)
            // The code field appears only after a failed sign-in sets needCode, and its text stays
            // remembered, so every later attempt sends it.
            if (needCode) OutlinedTextField(code, { code = it }, Modifier.fillMaxWidth(), label = { Text("Code") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true,
                shape = RoundedCornerShape(16.dp), colors = fieldColors)
            err?.let { Text(it, color = Color(0xFFFF6B6B), fontSize = 13.sp) }
            // The button is disabled while a request runs or while either field is blank, so an
            // email of only spaces keeps it off.
            GradientButton(if (busy) "Signing in…" else "Sign in", Modifier.fillMaxWidth(), enabled = !busy && email.isNotBlank() && pass.isNotBlank(), onClick = { go() })
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = { openUrl(ctx, "https://cards.example/forgot/") }) { Text("Forgot password?") }
                TextButton(onClick = { state.overlay = "join" }) { Text("Have an invite?") }
            }
        }
        Spacer(Modifier.height(14.dp))
        // Tapping sets the demo and celebrate flags directly, with no login request.
        Box(
            Modifier.fillMaxWidth().enter(2).glass(RoundedCornerShape(20.dp))
                .pressable { state.demo = true; state.celebrate = true }.padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text("Explore the app with sample data", color = Cream, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * LoginScreen's sign-in (go()): busy blocks a second tap; a token signs in and refreshes, and an
 * error that asks for a code shows the code field.
 */
fun signIn(
    scope: CoroutineScope, emailState: MutableState<String>,
    passState: MutableState<String>, state: AppState, codeState: MutableState<String>,
    needCodeState: MutableState<Boolean>, errState: MutableState<String?>,
    busyState: MutableState<Boolean>,
): Job {
    val email by emailState
    val pass by passState
    val code by codeState
    var needCode by needCodeState
    var err by errState
    var busy by busyState
    // These are set before the coroutine starts, so the button turns disabled and any old error
    // clears at once, before the network call begins.
    busy = true; err = null
    return scope.launch {
        val device = JSONObject().put("name", Build.MODEL).put("platform", "android").put("version","2.10.0")
        // The login is trimmed but the password is sent exactly as typed.
        val body = JSONObject().put("login", email.trim()).put("password", pass).put("device", device)
        // A non-blank code is sent trimmed under both the "code" and "otp" keys; a blank one adds
        // neither.
        if (code.isNotBlank()) body.put("code", code.trim()).put("otp", code.trim())
        val r = Net.call("POST", "/torrario-app/v1/login", null, body)
        // A missing body or a missing "token" field both end as an empty string, which counts as
        // failure below.
        val tok = r.json?.optString("token").orEmpty()
        // Success needs both an ok response and a non-blank token; the token is saved to the store
        // before the state is updated and refreshed.
        if (r.ok && tok.isNotBlank()) { state.store.setToken(tok); state.token = tok; state.celebrate = true; state.refresh() }
        else {
            // Falls back to a generic message when the response carries no error text.
            val msg = r.error ?: "Could not sign in."
            // A server message about a code means two-step verification is required
            if (msg.contains("code", true) || msg.contains("verification", true) || msg.contains("two-step", true)) needCode = true
            err = msg
        }
        // Runs after both the success and the failure branch, turning the button back on.
        busy = false
    }
}

// Returns the first value among the keys that is neither blank nor "null"
fun s(o: JSONObject?, vararg keys: String): String { if (o == null) return ""; for (k in keys) { val v = o.optString(k); if (v.isNotBlank() && v != "null") return v }; return "" }
/**
 * A value from "url", "public_url" or "link" is used only if it starts with "http"; a relative
 * value such as "/c/abc" falls through to the slug keys, and with no slug the bare site address is
 * returned.
 */
fun cardUrl(o: JSONObject?): String { val u = s(o, "url","public_url","link"); if (u.startsWith("http")) return u; val slug = s(o, "slug","handle","username"); return if (slug.isNotBlank()) "https://cards.example/$slug" else "https://cards.example" }
/**
 * Drops the fraction by truncation toward zero and uses Indian digit grouping, so 1234567.89 gives
 * "₹12,34,567" and -5.9 gives "₹-5".
 */
fun fmtMoney(n: Double): String { val f = NumberFormat.getInstance(Locale("en","IN")); return "₹" + f.format(n.toLong()) }

// Copies the top-level fields and lifts the fields of the nested "data" object over them
fun mergeCard(o: JSONObject?): JSONObject? {
    if (o == null) return null
    val out = JSONObject()
    // A "data" value that is not an object yields null here, so it is simply left out of the
    // result.
    val data = o.optJSONObject("data")
    for (k in o.keys()) if (k != "data") out.put(k, o.get(k))
    // Runs after the top-level copy, so a key present in both places takes the nested "data"
    // value.
    if (data != null) for (k in data.keys()) out.put(k, data.get(k))
    return out
}
