@file:JvmName("WidgetsKt")

package online.torrario.next

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.LruCache
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.zxing.BarcodeFormat
import java.net.URL
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.cos
import kotlin.math.sin

/** Entry animation: each item fades and rises in, a little later the higher its index. */
@Composable
fun Modifier.enter(index: Int): Modifier {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        delay(index.coerceIn(0, 12) * 45L)
        progress.animateTo(1f, tween(420, easing = FastOutSlowInEasing))
    }
    return graphicsLayer {
        alpha = progress.value
        translationY = (1f - progress.value) * 18.dp.toPx()
    }
}

/** Clickable that sinks a little while pressed. */
fun Modifier.pressable(onClick: () -> Unit): Modifier = composed {
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    val scale by animateFloatAsState(if (pressed) 0.96f else 1f, label = "press")
    graphicsLayer { scaleX = scale; scaleY = scale }.clickable(source, null, onClick = onClick)
}

@Composable
fun GradientButton(text: String, modifier: Modifier = Modifier, enabled: Boolean = true, secondary: Boolean = false, onClick: () -> Unit) {
    val fill = if (secondary) SolidColor(Color.White.copy(alpha = 0.08f)) else Brush.horizontalGradient(listOf(amber, orange))
    Box(
        modifier.height(50.dp).clip18().background(fill, alpha = if (enabled) 1f else 0.4f)
            .clickable(enabled = enabled, onClick = onClick).padding(horizontal = 18.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = if (secondary) cream else Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}

private fun Modifier.clip18() = this.then(Modifier.graphicsLayer { shape = RoundedCornerShape(18.dp); clip = true })

/** Small rounded toggle or action chip; `on` fills it orange. */
@Composable
fun Chip(text: String, on: Boolean, onClick: () -> Unit) {
    Box(
        Modifier.graphicsLayer { shape = RoundedCornerShape(50); clip = true }
            .background(if (on) orange else Color.White.copy(alpha = 0.08f))
            .clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 8.dp)
    ) {
        Text(text, color = if (on) Color.White else cream, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun Kicker(text: String) {
    Text(text, color = orange, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 2.sp)
}

@Composable
fun Heading(kicker: String, title: String) {
    Column(Modifier.padding(vertical = 4.dp)) {
        Kicker(kicker)
        Text(title, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
    }
}

/** Pictures already fetched, by URL, so lists and the editor don't download them again. */
internal val picCache = LruCache<String, Bitmap>(48)

internal fun loadRemoteBitmap(url: String): Bitmap? = try {
    // Decodes at half width and height; for example, 2000×1000 becomes 1000×500.
    val opts = BitmapFactory.Options().apply { inSampleSize = 2 }
    // Only successful decodes are cached; any failure returns null.
    URL(url).openStream().use { BitmapFactory.decodeStream(it, null, opts) }?.also { picCache.put(url, it) }
} catch (e: Exception) { null }

/** An image loaded from the web (http or https); nothing shows until it has arrived. */
@Composable
fun RemoteImage(url: String, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Crop) {
    val bmp by produceState<Bitmap?>(null, url) {
        value = if (url.startsWith("http")) picCache.get(url) ?: withContext(Dispatchers.IO) { loadRemoteBitmap(url) } else null
    }
    val b = bmp
    if (b != null) Image(b.asImageBitmap(), null, modifier, contentScale = contentScale)
    else Box(modifier.background(Color.White.copy(alpha = 0.06f)))
}

@Composable
fun fieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = Color.White,
    unfocusedTextColor = cream,
    focusedBorderColor = orange,
    unfocusedBorderColor = Color.White.copy(alpha = 0.18f),
    focusedLabelColor = amber,
    unfocusedLabelColor = muted,
    cursorColor = orange,
    focusedContainerColor = Color.White.copy(alpha = 0.04f),
    unfocusedContainerColor = Color.White.copy(alpha = 0.04f),
    disabledContainerColor = Color.White.copy(alpha = 0.02f),
    disabledTextColor = muted
)

fun openUrl(ctx: Context, url: String) = ctx.openUrl(url)

@JvmName("openUrlFrom")
fun Context.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        Toast.makeText(this, "No app can open this link", Toast.LENGTH_SHORT).show()
    }
}

fun shareText(ctx: Context, text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    ctx.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun copyText(ctx: Context, text: String) = ctx.copyText(text)

@JvmName("copyTextFrom")
fun Context.copyText(text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Torrario", text))
    Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show()
}

/** The QR code of [url], dark modules on white with a quiet zone. */
@Composable
fun QrView(url: String, modifier: Modifier = Modifier) {
    val matrix = remember(url) {
        QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 2))
    }
    Canvas(modifier.background(Color.White).testTag("qr")) {
        val cell = size.minDimension / matrix.width
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            if (matrix.get(x, y)) drawRect(Color.Black, Offset(x * cell, y * cell), androidx.compose.ui.geometry.Size(cell, cell))
        }
    }
}

/** A short burst of falling confetti each time [on] turns true. */
@Composable
fun Confetti(on: Boolean) {
    var run by remember { mutableStateOf(0) }
    LaunchedEffect(on) { if (on) run++ }
    if (run == 0) return
    val t = remember(run) { Animatable(0f) }
    LaunchedEffect(run) { t.animateTo(1f, tween(2400)) }
    if (t.value >= 1f) return
    val colors = listOf(orange, amber, mint, cream, Color(0xFFFF6B9A))
    Canvas(Modifier.fillMaxSize().testTag("confetti")) {
        confettiCanvas(colors, t, this)
    }
}

/** The entry fade and rise of Modifier.enter for an entry progress from 0 to 1. */
fun enterGraphicsLayer(progress: androidx.compose.runtime.State<Float>, layer: androidx.compose.ui.graphics.GraphicsLayerScope) {
    layer.alpha = progress.value
    layer.translationY = (1f - progress.value) * with(layer) { 18.dp.toPx() }
}

/** Confetti's drawing: 60 pieces falling and fading with the progress t. */
fun confettiCanvas(colors: List<Color>, t: Animatable<Float, androidx.compose.animation.core.AnimationVector1D>, scope: androidx.compose.ui.graphics.drawscope.DrawScope) = with(scope) {
        for (i in 0 until 60) {
            val fi = i.toFloat()
            val x = size.width * ((0.6180339f * fi + 0.07f) % 1f) + sin(t.value * 9f + fi) * 18f
            val y = (t.value * (0.8f + (i % 4) * 0.15f) * 1.2f - 0.1f - (i % 7) * 0.04f) * size.height
            val r = 4f + (i % 3) * 2f
            drawRect(colors[i % colors.size].copy(alpha = 1f - t.value), Offset(x, y), androidx.compose.ui.geometry.Size(r * 2f, r * (1.2f + cos(fi))))
        }
}
