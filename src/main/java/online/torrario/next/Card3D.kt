/*
 * Draws a business card that tilts with the phone and flips over on a tap, showing name, title and
 * company on the front and a QR code of the link on the back. Card3D keeps the flip angle in an
 * Animatable and the tilt in two float states, and reads both in one graphicsLayer. An
 * accelerometer listener feeds the tilt while the card is composed. launchFlip, drawCardFace and
 * card3DEffect do the same flip, paint and sensor steps as standalone functions.
 */
package online.torrario.next

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The business card in 3D: it leans with the phone's tilt and flips over on a tap; the front
 * carries name, title and company, the back the QR code of the card link.
 */
@Composable
fun Card3D(name: String, title: String, company: String, url: String, modifier: Modifier = Modifier) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds the flip angle in degrees: 0 is the front and 180 is the back.
    val flip = remember { Animatable(0f) }
    var tiltX by remember { mutableFloatStateOf(0f) }
    var tiltY by remember { mutableFloatStateOf(0f) }
    // Gravity from the accelerometer leans the card a few degrees; phones without one keep it flat.
    DisposableEffect(ctx) {
        // A null SensorManager skips registration, and the card stays flat.
        val sensors = ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        val sensor = sensors?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // Sideways gravity turns into a lean around the vertical axis, e.g. x = 5 gives
                // 6°, and the lean is capped at ±10°.
                tiltY = (event.values[0] * 1.2f).coerceIn(-10f, 10f)
                // Subtracting 6 makes a phone held at a comfortable angle sit level; y = 9.8
                // (upright) gives (9.8 − 6) × 1.2 = 4.56°.
                tiltX = ((event.values[1] - 6f) * 1.2f).coerceIn(-10f, 10f)
            }
            override fun onAccuracyChanged(s: Sensor?, accuracy: Int) {}
        }
        // A non-null sensor implies that sensors is non-null, so the call needs no safe access.
        if (sensor != null) sensors.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
        // Unregisters when the card leaves composition or ctx changes, so the listener stops
        // writing to dead state.
        onDispose { sensors?.unregisterListener(listener) }
    }
    // The camera distance is scaled by density so the perspective depth looks the same on every
    // screen.
    val screenDensity = LocalDensity.current.density
    // The face swaps past 90°, when the card is edge-on, so the switch can't be seen.
    val back = flip.value > 90f
    Box(
        modifier.fillMaxWidth().padding(vertical = 14.dp).aspectRatio(1.7f)
            .graphicsLayer {
                // The tilt is added on top of the flip, so the card keeps leaning while it turns.
                rotationY = flip.value + tiltY
                rotationX = tiltX
                cameraDistance = 14f * screenDensity
            }
            .clip(RoundedCornerShape(24.dp))
            .drawBehind {
                drawRect(Brush.linearGradient(listOf(Ink2, Color(0xFF2A1A12), Orange), Offset.Zero, Offset(size.width, size.height)))
                drawCircle(Amber.copy(alpha = 0.18f), size.height * 0.7f, Offset(size.width * 0.95f, 0f))
            }
            .pressable { scope.launch { flip.animateTo(if (back) 0f else 180f, tween(700)) } }
    ) {
        if (!back) {
            Column(Modifier.fillMaxSize().padding(22.dp)) {
                Text("TORRARIO", color = Amber, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 2.sp)
                Spacer(Modifier.weight(1f))
                Text(name, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold, maxLines = 1)
                if (title.isNotBlank()) Text(title, color = Cream, fontSize = 14.sp, maxLines = 1)
                if (company.isNotBlank()) Text(company, color = Muted, fontSize = 13.sp, maxLines = 1)
            }
        } else {
            // The back is drawn mirrored so it reads the right way round once the card has turned.
            Column(
                Modifier.fillMaxSize().graphicsLayer { rotationY = 180f }.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weight gives the QR code the height that the caption doesn't use.
                QrView(url, Modifier.weight(1f).aspectRatio(1f).clip(RoundedCornerShape(12.dp)))
                Text(url.removePrefix("https://"), color = Cream, fontSize = 12.sp, maxLines = 1, modifier = Modifier.padding(top = 6.dp))
            }
        }
    }
}

/** A tap turns the card over: from the front to the back and back again. */
fun launchFlip(scope: CoroutineScope, flip: Animatable<Float, AnimationVector1D>) =
    scope.launch { flip.animateTo(if (flip.value > 90f) 0f else 180f, tween(700)) }

/** The card's face: the brand gradient with a soft amber glow in the top corner. */
fun drawCardFace(scope: DrawScope) = with(scope) {
    // The gradient runs corner to corner; the glow is centred near the top-right corner with
    // radius 0.7 × height, so part of it is clipped.
    drawRect(Brush.linearGradient(listOf(Ink2, Color(0xFF2A1A12), Orange), Offset.Zero, Offset(size.width, size.height)))
    drawCircle(Amber.copy(alpha = 0.18f), size.height * 0.7f, Offset(size.width * 0.95f, 0f))
}

/** Gravity from the accelerometer leans the card: the tilt (x, y) in degrees goes into the state until disposed. */
fun card3DEffect(
    ctx: Context,
    tilt: MutableState<Pair<Float, Float>>,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    val sensors = ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    val sensor = sensors?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // The pair's first value comes from the y axis and the second from the x axis, giving
            // (rotationX, rotationY) with the same formulas as in Card3D.
            tilt.value = ((event.values[1] - 6f) * 1.2f).coerceIn(-10f, 10f) to (event.values[0] * 1.2f).coerceIn(-10f, 10f)
        }
        override fun onAccuracyChanged(s: Sensor?, accuracy: Int) {}
    }
    if (sensor != null) sensors.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
    // onDispose only exists on DisposableEffectScope, so the result is built inside that scope.
    return with(scope) { onDispose { sensors?.unregisterListener(listener) } }
}
