/*
 * Provides animated Compose building blocks: counters and progress rows, a moving glow overlay, a
 * bobbing mascot image, a spinning coin built from stacked discs, animated bar and area charts,
 * and the app's avatar, navigation, menu and header rows. The charts keep their progress in an
 * Animatable that is remembered and relaunched per values list, so a new list restarts the intro
 * from zero. Their drawing lives in drawBars3D and drawAreaChart, which read the progress during
 * the draw pass. Tap handlers write straight into the shared AppState fields mode, tab and
 * overlay.
 */
package online.torrario.next

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Splits the width into five equal columns and fills columns 0, 2 and 4, bottom-aligned, at one
 * third, two thirds and full height. At 22 px wide the bars start at x 0, 8.8 and 17.6.
 */
private val plainBarsIcon: DrawScope.(Color) -> Unit = { tint ->
    val w = size.width / 5f
    for (i in 0 until 3) {
        val h = size.height * (i + 1) / 3f
        drawRect(tint, Offset(i * 2 * w, size.height - h), Size(w, h))
    }
}

/**
 * Two round-capped strokes at 20% and 40% of the height, each 10% of the width thick. Then one
 * path curves from the top stroke's left end round to (0.3w, 0.6h) and ends in a diagonal tail at
 * (0.7w, 0.85h).
 */
private val plainRupeeIcon: DrawScope.(Color) -> Unit = { tint ->
    val w = size.width
    val h = size.height
    val stroke = w * 0.1f
    drawLine(tint, Offset(w * 0.25f, h * 0.2f), Offset(w * 0.75f, h * 0.2f), stroke, StrokeCap.Round)
    drawLine(tint, Offset(w * 0.25f, h * 0.4f), Offset(w * 0.75f, h * 0.4f), stroke, StrokeCap.Round)
    val bowl = Path()
    bowl.moveTo(w * 0.25f, h * 0.2f)
    bowl.cubicTo(w * 0.75f, h * 0.2f, w * 0.75f, h * 0.6f, w * 0.3f, h * 0.6f)
    bowl.lineTo(w * 0.7f, h * 0.85f)
    drawPath(bowl, tint, style = Stroke(stroke, cap = StrokeCap.Round))
}

@Composable
fun AnimNumber(value: Int, modifier: Modifier = Modifier, prefix: String = "", size: Int = 26, color: Color = Color.White) {
    // The first composition shows value directly, because the state starts at its first target;
    // only later changes animate.
    val v by animateIntAsState(value, tween(1100, easing = FastOutSlowInEasing), label = "num")
    // Only the "₹" prefix is formatted through fmtMoney(). Any other prefix is joined to the raw
    // integer. Changes count over 1100 ms from the previously shown value.
    Text(if (prefix == "₹") fmtMoney(v.toDouble()) else prefix + v, modifier, color = color, fontSize = size.sp, fontWeight = FontWeight.Bold)
}

@Composable
fun Modifier.shine(shape: Shape = CircleShape): Modifier {
    // t climbs linearly from 0 to 1 every 4500 ms and jumps back to 0, so the glow re-enters from
    // the left edge.
    val t by rememberInfiniteTransition(label = "shine").animateFloat(0f, 1f, infiniteRepeatable(tween(4500, easing = LinearEasing)), label = "a")
    // drawContent runs first so the glow is painted over the content, not under it.
    return drawWithContent {
        drawContent()
        val x = size.width * t
        // 6.283 makes one full sine cycle per sweep. At t 0 the glow is at mid height, at 0.25 at
        // the bottom, at 0.75 at the top; its radius is 45% of the width.
        val y = (sin(t * 6.283f) * 0.5f + 0.5f) * size.height
        drawRect(Brush.radialGradient(listOf(Color(0xFFFDA720).copy(alpha = 0.13f), Color.Transparent), Offset(x, y), size.width * 0.45f))
    }
}

/** One frame of the shine: the content, then the glow at phase t of its sweep. */
fun drawShine(t: State<Float>, scope: ContentDrawScope) = with(scope) {
    // Reading t.value inside this draw call ties the read to the draw pass rather than to
    // composition.
    drawContent()
    val x = size.width * t.value
    val y = (sin(t.value * 6.283f) * 0.5f + 0.5f) * size.height
    drawRect(Brush.radialGradient(listOf(Color(0xFFFDA720).copy(alpha = 0.13f), Color.Transparent), Offset(x, y), size.width * 0.45f))
}

@Composable
fun Tappy(icon: Int, size: Int = 120, modifier: Modifier = Modifier) {
    val infinite = rememberInfiniteTransition(label = "tappy")
    // The bob spans ±6 over 1800 ms each way and the sway spans ±3° over 2300 ms each way. Their
    // full cycles of 3600 and 4600 ms only line up again every 82800 ms, so the motion rarely
    // looks repeated.
    val float by infinite.animateFloat(-6f, 6f, infiniteRepeatable(tween(1800, easing = FastOutSlowInEasing), RepeatMode.Reverse), label = "y")
    val rot by infinite.animateFloat(-3f, 3f, infiniteRepeatable(tween(2300, easing = FastOutSlowInEasing), RepeatMode.Reverse), label = "r")
    Image(
        painterResource(icon),
        contentDescription = null,
        modifier = modifier.size(size.dp).graphicsLayer { translationY = float * density; rotationZ = rot },
        contentScale = ContentScale.Fit
    )
}

@Composable
fun EmptyState(title: String, text: String, icon: Int = R.drawable.tappy_smile) {
    Column(
        Modifier.fillMaxWidth().glass(RoundedCornerShape(28.dp)).padding(26.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Tappy(icon, 110)
        Text(title, Modifier.padding(top = 8.dp), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(text, Modifier.padding(top = 4.dp), color = muted, fontSize = 13.sp, textAlign = TextAlign.Center, lineHeight = 19.sp)
    }
}

@Composable
fun Coin3D(modifier: Modifier = Modifier, symbol: String = "₹", size: Int = 92) {
    // spin runs 0 to 1 every 6000 ms. tilt swings ±38° on its sine, while light follows the cosine
    // mapped into 0..1 and is brightest when the coin faces front.
    val spin by rememberInfiniteTransition(label = "coin").animateFloat(0f, 1f, infiniteRepeatable(tween(6000, easing = LinearEasing)), label = "ph")
    val screenDensity = LocalDensity.current.density
    val tilt = sin(spin * 2f * PI.toFloat()) * 38f
    val light = cos(spin * 2f * PI.toFloat()) * 0.5f + 0.5f
    // The box is 14 dp taller than a disc and aligns discs to the bottom, leaving room for the
    // highest disc, lifted 5 × 2.6 = 13 dp.
    Box(modifier.size((size + 14).dp), contentAlignment = Alignment.BottomCenter) {
        // Stacked discs, drawn back to front, give the coin its thickness.
        for (depth in 5 downTo 0) {
            Box(
                Modifier.size(size.dp).graphicsLayer {
                    rotationY = tilt
                    // translationY is in pixels, hence the density factor: depth 5 at density 3
                    // lifts 39 px.
                    translationY = -depth * 2.6f * screenDensity
                    // cameraDistance is in pixels too; scaling it by density keeps the perspective
                    // similar on every screen.
                    cameraDistance = screenDensity * 22f
                }.clip(CircleShape).background(
                    Brush.verticalGradient(if (depth == 0) listOf(amber, orange) else listOf(Color(0xFFB8480F), Color(0xFF8A3409)))
                ),
                contentAlignment = Alignment.Center
            ) {
                // Only the front disc, depth 0, gets the face and symbol; the darker discs behind
                // it show only as the rim.
                if (depth == 0) {
                    Box(
                        Modifier.fillMaxSize(0.8f).clip(CircleShape)
                            .background(Brush.radialGradient(listOf(Color(0xFFFFD27A).copy(alpha = 0.25f * light + 0.75f), amber, orange)))
                            .border(1.5.dp, Color.White.copy(alpha = 0.35f), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // The symbol is 46% of the coin size: 92 gives about 42.3 sp.
                        Text(symbol, color = ink, fontSize = (size * 0.46f).sp, fontWeight = FontWeight.ExtraBold)
                    }
                }
            }
        }
    }
}

@Composable
fun Bars3D(values: List<Int>, labels: List<String>, modifier: Modifier = Modifier) {
    // remember keys on list equality, so an equal new list keeps the finished animation, while a
    // different one creates a new Animatable. The effect is then relaunched and the bars rise
    // again over 1500 ms.
    val t = remember(values) { Animatable(0f) }
    LaunchedEffect(values) { t.snapTo(0f); t.animateTo(1f, tween(1500, easing = LinearEasing)) }
    Canvas(modifier) {
        // drawBars3D reads t.value while drawing, so each animation frame redraws the canvas.
        drawBars3D(values, t, this)
    }
}

@Composable
fun AreaChart(values: List<Int>, modifier: Modifier = Modifier) {
    val t = remember(values) { Animatable(0f) }
    LaunchedEffect(values) { t.snapTo(0f); t.animateTo(1f, tween(1300, easing = FastOutSlowInEasing)) }
    // pulse restarts from 0 every 1500 ms and drives the ring around the chart's end dot.
    val pulse by rememberInfiniteTransition(label = "pulse").animateFloat(0f, 1f, infiniteRepeatable(tween(1500, easing = LinearOutSlowInEasing)), label = "p")
    Canvas(modifier) {
        drawAreaChart(values, t, pulse, this)
    }
}

@Composable
fun BarRow(label: String, count: Int, total: Int, tier: Int = 0) {
    // The fill fraction is count / total, or 0 when total is 0 or less; 3 of 12 fills a quarter.
    // Each tier delays the start by 70 ms, so tier 3 begins 210 ms late and rows grow in a
    // stagger.
    val pct by animateFloatAsState(if (total > 0) count.toFloat() / total else 0f, tween(900, tier * 70, FastOutSlowInEasing), label = "bar")
    Column(Modifier.fillMaxWidth().padding(vertical = 5.dp)) {
        Row {
            // A blank label is shown as "Direct".
            Text(if (label.isBlank()) "Direct" else label, Modifier.weight(1f), color = cream, fontSize = 13.sp, maxLines = 1)
            Text("$count", color = amber, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
        Box(Modifier.padding(top = 4.dp).fillMaxWidth().height(7.dp).clip(RoundedCornerShape(50)).background(Color.White.copy(alpha = 0.08f))) {
            // Clamping keeps the fill inside the track when count exceeds total or is negative.
            Box(Modifier.fillMaxWidth(pct.coerceIn(0f, 1f)).fillMaxHeight().clip(RoundedCornerShape(50)).background(orange))
        }
    }
}

@Composable
fun Avatar(st: AppState, size: Dp = 56.dp, modifier: Modifier = Modifier) {
    // In demo mode the card comes from Demo.INSTANCE instead of st.card.
    var photo = s(if (st.demo) Demo.INSTANCE.card else st.card, "photo", "avatar", "image")
    // Falls back to the avatar field of st.pov, or to an empty string when st.pov is null.
    if (photo.isBlank()) photo = st.pov?.optString("avatar") ?: ""
    // A protocol-relative address such as "//host/a.png" is given the https: scheme.
    if (photo.startsWith("//")) photo = "https:$photo"
    Box(
        modifier.size(size).clip(CircleShape).background(Brush.verticalGradient(listOf(amber, orange)))
            .border(1.5.dp, Color.White.copy(alpha = 0.25f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Only https addresses are loaded; a blank, http or relative value shows the initial
        // instead.
        if (photo.startsWith("https://")) {
            RemoteImage(photo, Modifier.fillMaxSize())
        } else {
            // The initial's font size is 42% of the diameter, so 56 dp gives 23.52 sp; an empty
            // name shows no letter.
            Text(st.name.take(1).uppercase(Locale.ROOT), color = Color.White, fontSize = (size.value * 0.42f).sp, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
private fun BottomNav(items: List<NavItem>, sel: Int, onSel: (Int) -> Unit, badges: Map<Int, Int> = emptyMap()) {
    Box(Modifier.fillMaxWidth().glass(RoundedCornerShape(30.dp), border = 1.2f).background(ink.copy(alpha = 0.93f)).padding(6.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            items.forEachIndexed { i, item ->
                val tint = if (i == sel) orange else muted
                Column(Modifier.weight(1f).pressable { onSel(i) }, horizontalAlignment = Alignment.CenterHorizontally) {
                    Box {
                        // The selected item is tinted orange, the rest muted; an item with no draw
                        // function leaves its 22 dp slot empty.
                        Canvas(Modifier.size(22.dp)) { item.draw?.invoke(this, tint) }
                        // An index missing from badges counts as 0 and shows no dot.
                        if ((badges[i] ?: 0) > 0) Box(Modifier.align(Alignment.TopEnd).size(8.dp).background(orange, CircleShape))
                    }
                    Text(item.label, color = tint, fontSize = 10.sp)
                }
            }
        }
    }
}

@Composable
fun MenuRow(title: String, sub: String = "", index: Int = 0, badge: Int = 0, danger: Boolean = false, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().enter(index)
            .glass(RoundedCornerShape(20.dp), if (danger) Color(0xFFFF6B6B) else Color.Unspecified)
            .pressable(onClick).padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier.size(40.dp).clip(CircleShape).background(
                Brush.verticalGradient(
                    if (danger) listOf(Color(0x40FF6B6B), Color(0x20FF6B6B))
                    else listOf(orange.copy(alpha = 0.32f), orange.copy(alpha = 0.14f))
                )
            ),
            contentAlignment = Alignment.Center
        ) {
            // A title with no matching keyword shows its first letter, uppercased, instead of an
            // icon.
            val icon = menuIcon(title)
            if (icon != null) {
                Icon(icon, null, Modifier.size(20.dp), tint = if (danger) Color(0xFFFF8A8A) else amber)
            } else {
                Text(title.take(1).uppercase(Locale.ROOT), color = if (danger) Color(0xFFFF8A8A) else orange, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = if (danger) Color(0xFFFF8A8A) else cream, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            if (sub.isNotBlank()) Text(sub, color = muted, fontSize = 12.sp, maxLines = 1)
        }
        // A positive badge replaces the chevron with a count pill.
        if (badge > 0) {
            Box(Modifier.background(orange, RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp)) {
                Text("$badge", color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
            }
        } else {
            Text("\u203a", color = muted, fontSize = 20.sp)
        }
    }
}

// Picks an icon from keywords in the row title; null falls back to the title's initial.
private fun menuIcon(title: String): ImageVector? {
    val t = title.lowercase(Locale.ROOT)
    // Matching is by substring, and the first matching branch wins, so order decides ties. "Lead
    // settings" hits "setting" before "lead" and gets the Settings icon.
    return when {
        "edit" in t || "rename" in t -> Icons.Filled.Edit
        "update" in t -> Icons.Filled.Refresh
        "share" in t || "qr" in t || "invite" in t || "refer" in t -> Icons.Filled.Share
        "tap" in t || "reward" in t || "level" in t -> Icons.Filled.Star
        "appointment" in t -> Icons.Filled.DateRange
        "offer" in t || "deal" in t || "plan" in t -> Icons.Filled.Favorite
        "order" in t || "nfc" in t || "market" in t || "library" in t -> Icons.Filled.ShoppingCart
        "team" in t || "account" in t || "device" in t || "profile" in t -> Icons.Filled.Person
        "automation" in t || "tappy" in t -> Icons.Filled.Build
        "notif" in t -> Icons.Filled.Notifications
        "permission" in t || "kyc" in t || "bank" in t || "security" in t -> Icons.Filled.Lock
        "setting" in t || "help" in t -> Icons.Filled.Settings
        "term" in t || "privacy" in t || "legal" in t || "tutorial" in t || "learn" in t -> Icons.Filled.Info
        "income" in t || "sales" in t || "payout" in t || "rates" in t -> Icons.Filled.CheckCircle
        "landing" in t || "page" in t -> Icons.Filled.Home
        "sign out" in t || "logout" in t -> Icons.Filled.ExitToApp
        "lead" in t -> Icons.Filled.Email
        else -> null
    }
}

@Composable
fun TopBar(st: AppState) {
    Row(Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 18.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.wordmark), contentDescription = "Brindle", modifier = Modifier.height(26.dp))
        Spacer(Modifier.weight(1f))
        // The mode switch is shown only to partners outside demo mode.
        if (st.partner && !st.demo) ModeSwitch(st)
        Spacer(Modifier.width(10.dp))
        // The bell opens the notifications overlay by writing "sub:notif" into st.overlay.
        Box(Modifier.size(40.dp).glass(CircleShape).pressable { st.overlay = "sub:notif" }, contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Notifications, contentDescription = "Notifications", modifier = Modifier.size(20.dp), tint = cream)
            // The dot appears whenever st.unread is above 0; the count itself is not shown.
            if (st.unread > 0) Box(Modifier.align(Alignment.TopEnd).padding(9.dp).size(9.dp).background(orange, CircleShape))
        }
    }
}

@Composable
fun ModeSwitch(st: AppState) {
    // The pill slides between 0 and 68 dp, exactly one segment's width. A damping ratio of 0.65 is
    // below 1, so it overshoots slightly before settling.
    val left by animateDpAsState(if (st.mode == "partner") 68.dp else 0.dp, spring(0.65f, 340f), label = "mode")
    Box(Modifier.glass(RoundedCornerShape(50)).padding(3.dp)) {
        Box(Modifier.offset(x = left).width(68.dp).height(30.dp).clip(RoundedCornerShape(50)).background(orange))
        Row {
            for ((label, key) in listOf("My card" to "card", "Partner" to "partner")) {
                Box(
                    Modifier.width(68.dp).height(30.dp).pressable { if (st.mode != key) { st.mode = key; st.tab = 0 } },
                    contentAlignment = Alignment.Center
                ) {
                    Text(label, color = if (st.mode == key) Color.White else muted, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

@Composable
fun SubHeader(title: String, subtitle: String = "", onBack: () -> Unit) {
    // While this header is composed, the system back gesture is routed to the same onBack as the
    // arrow button.
    BackHandler { onBack() }
    Row(Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 18.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(42.dp).glass(CircleShape).pressable(onBack), contentAlignment = Alignment.Center) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", modifier = Modifier.size(22.dp), tint = Color.White)
        }
        Spacer(Modifier.width(14.dp))
        Column {
            // The subtitle sits above the title as a small spaced orange label and is omitted when
            // blank.
            if (subtitle.isNotBlank()) Text(subtitle, color = orange, fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 2.sp)
            Text(title, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/** Tappy's float: the bob and the sway of the two infinite floats, as Tappy's graphicsLayer sets them. */
fun tappyGraphicsLayer(float: State<Float>, rot: State<Float>, layer: GraphicsLayerScope) {
    // Density converts the bob into pixels: float.value 6 at density 2.5 moves the image 15 px.
    layer.translationY = float.value * layer.density
    layer.rotationZ = rot.value
}

/** The bottom-bar icon's press scale, as BottomNav's graphicsLayer sets it. */
fun applyScale(scale: State<Float>, layer: GraphicsLayerScope) {
    // One value sets both axes, so the icon scales evenly; 1 is natural size.
    layer.scaleX = scale.value
    layer.scaleY = scale.value
}

/** One disc of Coin3D: the tilt, the lift per depth step and the camera distance, as Coin3D's graphicsLayer sets them. */
fun coinGraphicsLayer(tilt: Float, depth: Int, screenDensity: Float, layer: GraphicsLayerScope) {
    layer.rotationY = tilt
    // Each step back lifts the disc 2.6 dp in pixels: depth 3 at density 2 gives −15.6 px.
    layer.translationY = -depth * 2.6f * screenDensity
    layer.cameraDistance = screenDensity * 22f
}

/** Bars3D's drawing: each bar rises in turn as the shared progress t passes its index. */
fun drawBars3D(values: List<Int>, t: Animatable<Float, AnimationVector1D>, scope: DrawScope) = with(scope) {
        // n and max are at least 1, so an empty list or all-zero values never divide by zero.
        val n = values.size.coerceAtLeast(1)
        val max = (values.maxOrNull() ?: 1).coerceAtLeast(1).toFloat()
        // depth is 22% of one column, and slot divides the width left after reserving depth for
        // the last bar's side face. At 300 px and 5 bars, depth is 13.2, slot 57.36 and barW about
        // 34.4.
        val depth = size.width / n * 0.22f
        val slot = (size.width - depth) / n
        val barW = slot * 0.6f
        // The baseline sits 4 px above the bottom edge.
        val base = size.height - 4f
        for (i in values.indices) {
            // Bars rise one after another as the shared progress passes their index.
            val k = FastOutSlowInEasing.transform(((t.value * (n + 2) - i) / 2f).coerceIn(0f, 1f))
            // The largest value fills the height minus depth and 6 px, leaving room for the cap.
            // Any positive value is at least 4 px tall, even before it rises; zero or negative
            // values draw nothing.
            val h = (k * (values[i].toFloat() * (size.height - depth - 6f) / max)).coerceAtLeast(if (values[i] > 0) 4f else 0f)
            val left = i * slot + 2f
            val top = base - h
            drawRect(orange, Offset(left, top), Size(barW, h))
            // A 10% black layer over the orange front face darkens it slightly against the amber
            // cap.
            drawRect(Color.Black.copy(alpha = 0.1f), Offset(left, top), Size(barW, h))
            val right = left + barW
            // The side face is a parallelogram shifted right and up by depth, giving an oblique 3D
            // look.
            val side = Path()
            side.moveTo(right, top)
            side.lineTo(right + depth, top - depth)
            side.lineTo(right + depth, base - depth)
            side.lineTo(right, base)
            side.close()
            drawPath(side, Color(0xFFB4491A))
            // The cap joins the front top edge to the same edge shifted by depth.
            val cap = Path()
            cap.moveTo(left, top)
            cap.lineTo(left + depth, top - depth)
            cap.lineTo(right + depth, top - depth)
            cap.lineTo(right, top)
            cap.close()
            drawPath(cap, amber)
        }
}

/** AreaChart's drawing: the grid, the curve revealed by t, and the dot with its pulse ring. */
fun drawAreaChart(values: List<Int>, t: Animatable<Float, AnimationVector1D>, pulse: Float, scope: DrawScope) = with(scope) {
        val n = values.size
        val w = size.width
        val h = size.height
        // Four lines divide the height into thirds: y = 0, h/3, 2h/3 and h.
        for (i in 0 until 4) {
            val gy = i * h / 3f
            drawLine(Color.White.copy(alpha = 0.07f), Offset(0f, gy), Offset(w, gy), strokeWidth = 1f)
        }
        // With fewer than two points only the grid is drawn, since x() divides by n − 1.
        if (n < 2) return@with
        val max = values.max().coerceAtLeast(1).toFloat()
        fun x(i: Int) = w * i / (n - 1)
        // Zero maps to 10 px above the bottom and max to 14 px below the top.
        fun y(v: Int) = h - 10f - (h - 24f) * v / max
        val path = Path()
        path.moveTo(x(0), y(values[0]))
        for (i in 1 until n) {
            // Both control points sit at the horizontal midpoint, at the heights of the two ends.
            // Each segment therefore stays between its endpoints' heights and never rises above
            // max.
            val cx = (x(i - 1) + x(i)) / 2
            path.cubicTo(cx, y(values[i - 1]), cx, y(values[i]), x(i), y(values[i]))
        }
        // Reveal the curve and its fill from left to right.
        clipRect(0f, 0f, t.value * w, size.height) {
            val area = Path()
            area.addPath(path)
            // The curve ends at x = w, so the fill closes along the bottom edge back to the start.
            area.lineTo(w, h)
            area.lineTo(0f, h)
            area.close()
            drawPath(area, Brush.verticalGradient(listOf(orange.copy(alpha = 0.38f), Color.Transparent)))
            drawPath(path, SolidColor(orange), style = Stroke(5f, cap = StrokeCap.Round))
        }
        // The dot sits on the last point whose x is already revealed: with 5 points and t 0.6, 0.6
        // × 4 = 2.4 floors to point 2.
        val end = (t.value * (n - 1)).toInt().coerceIn(0, n - 1)
        val dot = Offset(x(end), y(values[end]))
        // Each pulse grows the ring's radius from 10 to 32 px while its alpha fades from 0.6 to 0.
        drawCircle(amber.copy(alpha = (1f - pulse) * 0.6f), pulse * 22f + 10f, dot)
        drawCircle(amber, 7f, dot)
        drawCircle(ink, 3f, dot)
}
