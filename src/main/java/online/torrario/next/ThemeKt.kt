/*
 * Defines the app's dark brand look for Compose: a colour palette with lower-case aliases, two
 * font families, a Material theme built from them, an animated backdrop and a frosted-glass
 * surface modifier. TorrarioTheme passes the palette into a dark Material colour scheme and uses
 * brandTypography for the text styles. Aurora drives one linear 0-to-1 phase and redraws three
 * drifting radial orbs and a field of rising motes behind its content each frame. drawAuroraCanvas
 * repeats that frame drawing for a phase and DrawScope the caller supplies. Modifier.glass reads
 * Look.INSTANCE.glass and rim on each call.
 */
@file:JvmName("ThemeKt")

package online.torrario.next

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope

// ── Palette ────────────────────────────────────────────────────
val Ink = Color(0xFF050610)
val Ink2 = Color(0xFF0B0D1C)
val Orange = Color(0xFFFD7526)
val Amber = Color(0xFFFDA720)
val Cream = Color(0xFFF7F4EF)
val Muted = Color(0xFFA3A5B5)
val Mint = Color(0xFF3DDC97)

// The same colours under the lower-case names many screens use.
val ink: Color @JvmName("inkColor") get() = Ink
/**
 * Each alias needs its JvmName because orange and Orange would both compile to a getter named
 * getOrange in this file's class.
 */
val orange: Color @JvmName("orangeColor") get() = Orange
val amber: Color @JvmName("amberColor") get() = Amber
val cream: Color @JvmName("creamColor") get() = Cream
val muted: Color @JvmName("mutedColor") get() = Muted
val mint: Color @JvmName("mintColor") get() = Mint

// ── Typography ─────────────────────────────────────────────────
// Inter for the regular to bold weights, Poppins for the heaviest weights.
val BrandFont: FontFamily = FontFamily(
    Font(R.font.inter_regular, weight = FontWeight.Normal),
    Font(R.font.inter_regular, weight = FontWeight.Medium),
    Font(R.font.inter_semibold, weight = FontWeight.SemiBold),
    Font(R.font.inter_semibold, weight = FontWeight.Bold),
    Font(R.font.poppins_bold, weight = FontWeight.ExtraBold),
    Font(R.font.poppins_bold, weight = FontWeight.Black)
)

/**
 * Holds a single face, the normal-weight italic.
 */
val AccentFont: FontFamily = FontFamily(
    Font(R.font.lora_italic, weight = FontWeight.Normal, style = FontStyle.Italic)
)

/**
 * Fills the space it gets with Ink and draws the animated backdrop. content() runs after the
 * Canvas inside the same Box, so it is drawn on top of the backdrop.
 */
@Composable
fun Aurora(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val t = rememberInfiniteTransition(label = "aurora")
    // p climbs from 0 to 1 at a constant rate over 26000 ms and then restarts.
    val p by t.animateFloat(
        0f, 1f,
        animationSpec = infiniteRepeatable(tween(26000, easing = LinearEasing)),
        label = "a"
    )
    Box(modifier.fillMaxSize().background(Ink)) {
        Canvas(Modifier.fillMaxSize()) {
            val w = size.width; val h = size.height
            // a is one full turn per cycle, so each orb, which depends on p only through cos and
            // sin of a or 2a, is at the same spot at p = 0 and p = 1.
            val a = p * 6.2831853f
            // Three warm orbs: two orange, one amber, drifting in slow Lissajous paths.
            fun orb(color: Color, cx: Float, cy: Float, rad: Float, alpha: Float) =
                drawCircle(
                    Brush.radialGradient(listOf(color.copy(alpha = alpha), Color.Transparent), Offset(cx, cy), rad),
                    rad, Offset(cx, cy))
            // At p = 0 this orb sits at (0.28w, 0.05h), with radius 0.95w and a peak alpha of 0.17
            // fading to transparent at its rim.
            orb(Orange, (0.10f + 0.18f * cos(a)) * w, (0.05f + 0.14f * sin(a)) * h, w * 0.95f, 0.17f)
            // Its centre's y swings from -0.36h to 0.48h, so part of each cycle it is centred
            // above the canvas.
            orb(Orange, (0.92f - 0.12f * sin(a)) * w, (0.06f + 0.42f * cos(a)) * h, w * 0.85f, 0.06f)
            // sin(2a) moves this orb across twice per cycle, with x between -0.20w and 0.40w.
            orb(Amber, (0.10f + 0.30f * sin(2 * a)) * w, (0.92f - 0.05f * cos(a)) * h, w * 0.9f, 0.09f)
            // Rising amber motes.
            val motes = 38
            // Mote i rises at a speed set by i % 5: lane is 0.25, 0.37, 0.49, 0.61 or 0.73.
            // Multiples of 0.618 taken mod 1 spread the motes' columns across the width, and each
            // one sways by up to 14 px.
            for (i in 0 until motes) {
                val lane = (i % 5) * 0.12f + 0.25f
                val x = ((i * 0.6180339f) % 1f) * w + sin(a * 3 + i) * 14f
                // The fraction is the mote's height above the bottom edge. At p = 0, mote 1 is at
                // y = h - 0.137h = 0.863h.
                val y = h - ((i * 0.137f + p * lane * 2) % 1f) * h
                // For mote 1 at p = 0, life is 0.863, so its alpha is about 0.33 and it fades as
                // it climbs. The radius of 1.2 + (i % 3) ranges from 1.2 to 3.2 px.
                val life = 1f - ((h - y) / h)          // 1 at bottom -> 0 at top
                drawCircle(Amber.copy(alpha = 0.38f * life.coerceIn(0f, 1f)), 1.2f + (i % 3), Offset(x, y))
            }
        }
        content()
    }
}

/** One frame of Aurora's backdrop at phase p of its 26 s cycle: the three orbs and the motes. */
fun drawAuroraCanvas(p: State<Float>, scope: DrawScope) = with(scope) {
    val w = size.width; val h = size.height
    // Uses the same constants and formulas as Aurora's Canvas block, but the two copies are
    // separate, so a change to one does not reach the other. It paints no Ink background of its
    // own.
    val a = p.value * 6.2831853f
    fun orb(color: Color, cx: Float, cy: Float, rad: Float, alpha: Float) =
        drawCircle(Brush.radialGradient(listOf(color.copy(alpha = alpha), Color.Transparent), Offset(cx, cy), rad), rad, Offset(cx, cy))
    orb(Orange, (0.10f + 0.18f * cos(a)) * w, (0.05f + 0.14f * sin(a)) * h, w * 0.95f, 0.17f)
    orb(Orange, (0.92f - 0.12f * sin(a)) * w, (0.06f + 0.42f * cos(a)) * h, w * 0.85f, 0.06f)
    orb(Amber, (0.10f + 0.30f * sin(2 * a)) * w, (0.92f - 0.05f * cos(a)) * h, w * 0.9f, 0.09f)
    for (i in 0 until 38) {
        val lane = (i % 5) * 0.12f + 0.25f
        val x = ((i * 0.6180339f) % 1f) * w + sin(a * 3 + i) * 14f
        val y = h - ((i * 0.137f + p.value * lane * 2) % 1f) * h
        val life = 1f - ((h - y) / h)
        drawCircle(Amber.copy(alpha = 0.38f * life.coerceIn(0f, 1f)), 1.2f + (i % 3), Offset(x, y))
    }
}

/**
 * Colour roles not set here keep darkColorScheme's defaults. Content sees Cream text on both Ink
 * backgrounds and Ink2 surfaces.
 */
@Composable
fun TorrarioTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = Orange,
            onPrimary = Color.White,
            secondary = Amber,
            background = Ink,
            onBackground = Cream,
            surface = Ink2,
            onSurface = Cream
        ),
        typography = brandTypography(),
        content = content
    )
}

/**
 * Only the font family changes. Size, line height and weight stay Material's, so a style's weight
 * picks the face in BrandFont. For example, a Medium-weight style renders with the inter_regular
 * file.
 */
private fun brandTypography(): Typography {
    val base = Typography()
    // Material's default style with the brand font family.
    fun withBrandFont(style: TextStyle) = style.copy(fontFamily = BrandFont)
    // All fifteen Material roles are set explicitly from base.
    return Typography(
        displayLarge = withBrandFont(base.displayLarge), displayMedium = withBrandFont(base.displayMedium), displaySmall = withBrandFont(base.displaySmall),
        headlineLarge = withBrandFont(base.headlineLarge), headlineMedium = withBrandFont(base.headlineMedium), headlineSmall = withBrandFont(base.headlineSmall),
        titleLarge = withBrandFont(base.titleLarge), titleMedium = withBrandFont(base.titleMedium), titleSmall = withBrandFont(base.titleSmall),
        bodyLarge = withBrandFont(base.bodyLarge), bodyMedium = withBrandFont(base.bodyMedium), bodySmall = withBrandFont(base.bodySmall),
        labelLarge = withBrandFont(base.labelLarge), labelMedium = withBrandFont(base.labelMedium), labelSmall = withBrandFont(base.labelSmall)
    )
}

/** Frosted-glass surface modifier. Layers, in order:
 *   1. Orange-tinted drop shadow (fixed 10dp elevation)
 *   2. Clip to the shape and a base translucent fill (vertical gradient of indigo)
 *   3. Soft orange radial tint that diffuses from the top-left corner
 *   4. Thin amber→orange→white border outline, scaled by Look.INSTANCE.rim
 *
 * `tint` replaces the dark base fill with a tinted one. `alpha` scales the
 * glass strength (never below 0.2); `strength` and `blur` scale it too, `border` scales the rim
 * and `glow` the orange tint.
 */
fun Modifier.glass(
    shape: Shape = RoundedCornerShape(24.dp),
    tint: Color = Color.Unspecified,
    alpha: Float = 1f,
    blur: Float = 1f,
    border: Float = 1f,
    strength: Float = 1f,
    glow: Float = 1f
): Modifier {
    // Floor of 0.2, e.g. Look.INSTANCE.glass 1 with alpha 0.1 still gives g = 0.2.
    val g = (Look.INSTANCE.glass * alpha * strength * blur).coerceAtLeast(0.2f)
    // For g = 1 the top of the fill is at 0.8 alpha and the bottom at 0.76. For g = 1.25 both
    // would reach 1.0 and are held at 0.97.
    val baseAlpha = (0.8f * g).coerceAtMost(0.97f)
    val tintAlpha = (0.14f * g).coerceAtMost(0.9f)
    val shadow = 10.dp
    // The default Unspecified tint selects the indigo gradient. Any other tint fades from 0.14g
    // down to 0.07g alpha of that colour, capped at 0.9.
    val glassFill = if (tint == Color.Unspecified) {
        Brush.verticalGradient(
            listOf(Color(0xFF1C1E36).copy(baseAlpha), Color(0xFF0D0F20).copy((0.76f * g).coerceAtMost(0.97f)))
        )
    } else {
        Brush.verticalGradient(
            listOf(tint.copy(tintAlpha), tint.copy((0.07f * g).coerceAtMost(0.9f)))
        )
    }
    // light is uncapped, but each border stop's alpha is capped at 1. With light = 2 the stops are
    // amber 1.0 (1.1 capped), orange 0.24 and white 0.16. The chain order matters. The shadow
    // comes before clip, so it is not cut off by the shape. The fill and then the top-left orange
    // tint (g × glow × 0.13, capped at 0.4, so 0.13 at defaults) are drawn inside the clip and
    // beneath the content. The border is added last.
    val light = Look.INSTANCE.rim * border        // rim controls the edge highlight
    // Directional rim: amber first, a hint of orange, then a faint white.
    return this
        .shadow(
            elevation = shadow,
            shape = shape,
            clip = false,
            ambientColor = Orange.copy(alpha = 0.25f)
        )
        .clip(shape)
        .background(glassFill)
        .drawBehind {
            // Soft orange tint diffusing from the top-left.
            drawRect(
                Brush.radialGradient(
                    listOf(Orange.copy(alpha = (g * glow * 0.13f).coerceAtMost(0.4f)), Color.Transparent),
                    center = Offset.Zero,
                    radius = size.maxDimension * 0.75f
                )
            )
        }
        .then(
            Modifier.border(
                width = 0.8.dp,
                brush = Brush.linearGradient(
                    listOf(
                        Amber.copy(alpha = (0.55f * light).coerceAtMost(1f)),
                        Orange.copy(alpha = (0.12f * light).coerceAtMost(1f)),
                        Color.White.copy(alpha = (light * 0.08f).coerceAtMost(1f))
                    )
                ),
                shape = shape
            )
        )
}
