/*
 * Builds the app's top-level Compose screens: the root host, the tabbed shell and the animated
 * splash screen. Root runs the startup side effects for loading data, checking for updates,
 * showing notices and asking for notification permission. It then stacks the current overlay
 * route, confetti and splash on top of each other. Shell chooses the card or partner tab set from
 * AppState and animates switches between tabs. Splash starts five one-shot Animatables and three
 * endless loops, and drawSplash reads them on every frame to paint the backdrop.
 */
package online.torrario.next

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Tab set for the card layout. Each entry passes either a material icon or the third icon
 * argument, and leaves the other null.
 */
private val CARD_TABS = listOf(
    NavItem("Card", Icons.Filled.AccountBox, null),
    NavItem("Leads", Icons.Filled.Email, null),
    NavItem("Stats", null, barsIcon),
    NavItem("More", Icons.Filled.Menu, null)
)

/**
 * Tab set for the partner layout, used only when Shell's partner check passes.
 */
private val PARTNER_TABS = listOf(
    NavItem("Earn", null, rupeeIcon),
    NavItem("Library", Icons.Filled.ShoppingCart, null),
    NavItem("Rewards", Icons.Filled.Star, null),
    NavItem("More", Icons.Filled.Menu, null)
)

/**
 * Hosts the whole app: startup effects, the update and permission dialogs, then a stack of the
 * overlay route, confetti and splash.
 */
@Composable
fun Root(st: AppState, showSplash: Boolean = true) {
    // remember reads showSplash only on the first composition, so later changes to the argument do
    // not bring the splash back.
    var splash by remember { mutableStateOf(showSplash) }
    // The splash hides after 2.8 s, and then its 450 ms exit animation runs. When showSplash is
    // false, this does nothing.
    LaunchedEffect(Unit) {
        if (showSplash) {
            delay(2800)
            splash = false
        }
    }
    // Keyed on signedIn, so this runs at launch and again on every sign-in or sign-out: public
    // data always reloads, and the private refresh runs only while signed in.
    LaunchedEffect(st.signedIn) {
        st.loadPublic()
        if (st.signedIn) st.refresh()
    }
    val ctx = LocalContext.current
    LaunchedEffect(Unit) {
        // Demo sessions never check for updates.
        if (st.demo) return@LaunchedEffect
        val upd = Updater.check(ctx).first
        st.update = upd
        // The dialog opens for a forced update even if the user dismissed it before. Otherwise it
        // opens only if this update's code has not been dismissed.
        if (upd != null && (upd.force || !Updater.dismissed(ctx, upd.code))) {
            st.updShow = true
        }
    }
    UpdateDialog(st)
    // Keyed on the notices value, so each new notices value is passed to Notifier again, but only
    // for real signed-in sessions.
    LaunchedEffect(st.notices) {
        if (st.signedIn && !st.demo) {
            Notifier.show(ctx, st.notices)
        }
    }
    // notification permission primer, shown once after sign-in
    var primer by remember { mutableStateOf(false) }
    LaunchedEffect(st.signedIn) {
        if (st.signedIn && !st.demo) {
            if (!Notifier.asked(ctx) && !Notifier.allowed(ctx)) {
                // If signedIn changes during this 2.5 s wait, Compose cancels the effect and the
                // primer never opens for the old state.
                delay(2500)
                primer = true
            }
        }
    }
    if (primer) {
        // Both callbacks close the primer and mark it as asked, so the asked check above keeps it
        // from coming back; only the first also opens the "perms" overlay.
        ConfirmDialog(
            "Stay in the loop?",
            "Allow notifications so Torrario can tell you the moment a new lead, appointment or payout update arrives. You can change this any time in Permissions.",
            "Choose",
            {
                primer = false
                Notifier.markAsked(ctx)
                st.overlay = "perms"
            },
            {
                primer = false
                Notifier.markAsked(ctx)
            }
        )
    }
    // Children are drawn in order, so the confetti sits above the route and the splash covers
    // everything while it is visible.
    Box(Modifier.fillMaxSize()) {
        // A null overlay means no route page is open. A new page starts a quarter of the width to
        // the right, so 270 px on a 1080 px wide layout.
        AnimatedContent(
            targetState = st.overlay,
            transitionSpec = {
                if (targetState != null) {
                    (slideInHorizontally(tween(320, easing = FastOutSlowInEasing)) { it / 4 } + fadeIn(tween(320))) togetherWith
                        fadeOut(tween(200))
                } else {
                    fadeIn(tween(300)) togetherWith
                        (slideOutHorizontally(tween(280)) { it / 4 } + fadeOut(tween(220)))
                }
            },
            label = "route"
        ) { route ->
            remember(st) { RootOverlayLambda(st) }(this, route)
        }
        // Confetti gets the flag before the effect below clears it.
        Confetti(st.celebrate)
        // Once the shower has started, so that the next celebration turns it true again.
        LaunchedEffect(st.celebrate) { st.celebrate = false }
        // The splash fades out and grows to 108% over 450 ms once the splash flag turns false.
        AnimatedVisibility(
            visible = splash,
            enter = fadeIn(),
            exit = fadeOut(tween(450)) + scaleOut(tween(450), targetScale = 1.08f)
        ) {
            Splash()
        }
    }
}

/** Root's route change: a page slides in from the right; closing it slides it back out. */
fun rootTransition(scope: AnimatedContentTransitionScope<String?>): ContentTransform =
    if (scope.targetState != null) {
        (slideInHorizontally(tween(320, easing = FastOutSlowInEasing)) { it / 4 } + fadeIn(tween(320))) togetherWith
            fadeOut(tween(200))
    } else {
        fadeIn(tween(300)) togetherWith
            (slideOutHorizontally(tween(280)) { it / 4 } + fadeOut(tween(220)))
    }

/** Shell's tab change: the new tab fades in while rising a little. */
fun shellTabTransition(scope: AnimatedContentTransitionScope<Int>): ContentTransform =
    (fadeIn(tween(260)) + slideInVertically(tween(300, easing = FastOutSlowInEasing)) { it / 24 }) togetherWith
        fadeOut(tween(140))

/**
 * Main tabbed screen: top bar, animated tab content and a bottom nav that writes the selected
 * index back to st.tab.
 */
@Composable
fun Shell(st: AppState) {
    // The partner layout needs both the partner flag and the "partner" mode; either one alone
    // shows the card tabs.
    val partner = st.partner && st.mode == "partner"
    val tabs = if (partner) PARTNER_TABS else CARD_TABS
    // unread leads: no read_at yet
    val unread = if (!partner) {
        // optString gives an empty string for a missing key and the text "null" for a JSON null,
        // so both count as unread.
        st.leads.count { it.optString("read_at").isBlank() || it.optString("read_at") == "null" }
    } else 0
    Column(Modifier.fillMaxSize()) {
        TopBar(st)
        // Adding 10 in partner mode keeps tab 0 of each layout distinct (0 against 10), so
        // switching mode on the same index still animates. The content lambda receives this
        // combined value.
        AnimatedContent(
            targetState = st.tab + if (partner) 10 else 0,
            modifier = Modifier.weight(1f),
            transitionSpec = {
                (fadeIn(tween(260)) + slideInVertically(tween(300, easing = FastOutSlowInEasing)) { it / 24 }) togetherWith
                    fadeOut(tween(140))
            },
            label = "tab"
        ) { tab -> remember(st) { ShellTabLambda(st) }(this, tab) }
        Box(
            (
                Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF07091A))
            ).navigationBarsPadding().padding(horizontal = 14.dp, vertical = 8.dp)
        ) {
            // Only index 1 gets a badge count. In partner mode that count is always 0.
            BoxWithConstraints { BottomNav(tabs, st.tab, { st.tab = it }, mapOf(1 to unread)) }
        }
    }
}

/**
 * Animated brand intro: icon, wordmark and tagline on top of a canvas of embers, glow and rings.
 */
@Composable
fun Splash() {
    val icon = remember { Animatable(0f) }
    val word = remember { Animatable(0f) }
    val tag = remember { Animatable(0f) }
    val burst = remember { Animatable(0f) }
    val sweep = remember { Animatable(0f) }
    // All five animations start together. Each uses animateTo's default spring from 0 to 1.
    LaunchedEffect(Unit) {
        launch { icon.animateTo(1f) }
        launch { burst.animateTo(1f) }
        launch { word.animateTo(1f) }
        launch { tag.animateTo(1f) }
        launch { sweep.animateTo(1f) }
    }
    // wave restarts every 2.4 s and drift every 14 s. glow swings between 0.55 and 1 and back
    // every 1.8 s.
    val inf = rememberInfiniteTransition("splash")
    val wave by inf.animateFloat(0f, 1f, infiniteRepeatable(tween(2400, easing = LinearOutSlowInEasing)), "w")
    val drift by inf.animateFloat(0f, 1f, infiniteRepeatable(tween(14000, easing = FastOutLinearInEasing)), "d")
    val glow by inf.animateFloat(0.55f, 1f, infiniteRepeatable(tween(1800, easing = FastOutSlowInEasing), RepeatMode.Reverse), "g")

    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0xFF050610)),
        contentAlignment = Alignment.Center
    ) {
        // Added before the Canvas, so the canvas drawing is layered over it.
        Aurora { }
        Canvas(Modifier.fillMaxSize()) {
            drawSplash(icon, burst, wave, drift, glow)
        }
        Column(
            Modifier.offset(y = (-34).dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.appicon),
                null,
                Modifier
                    .size(128.dp)
                    .graphicsLayer {
                        // Scale runs from 0.5 to 1; at icon.value 0.4 it is 0.7.
                        val s = icon.value * 0.5f + 0.5f
                        scaleX = s
                        scaleY = s
                        alpha = icon.value.coerceIn(0f, 1f)
                        // The tilt starts at -12° and reaches 0° as the value reaches 1.
                        rotationZ = (1f - icon.value) * -12f
                    }
            )
            Spacer(Modifier.height(30.dp))
            Box(contentAlignment = Alignment.CenterStart) {
                Image(
                    painterResource(R.drawable.wordmark),
                    "Torrario",
                    Modifier
                        .width(200.dp)
                        .graphicsLayer {
                            alpha = word.value
                            // graphicsLayer translation is in pixels, so the wordmark starts 34 px
                            // low and settles at 0.
                            translationY = (1f - word.value) * 34f
                        }
                )
            }
            Text(
                "Meet once. Be remembered always.",
                Modifier
                    .padding(top = 14.dp)
                    .graphicsLayer {
                        alpha = tag.value
                        // The tagline travels a shorter 14 px, so it settles with less motion than
                        // the wordmark.
                        translationY = (1f - tag.value) * 14f
                    },
                color = Muted.copy(alpha = 0.8f),
                fontSize = 15.sp,
                fontStyle = FontStyle.Italic,
                fontFamily = AccentFont
            )
        }
    }
}

/** The splash icon grows from half size to full size while unwinding a −12° tilt. */
fun applyIconLayer(icon: Animatable<Float, AnimationVector1D>, layer: GraphicsLayerScope) {
    val s = icon.value * 0.5f + 0.5f
    layer.scaleX = s
    layer.scaleY = s
    layer.alpha = icon.value.coerceIn(0f, 1f)
    layer.rotationZ = (1f - icon.value) * -12f
}

/** The splash wordmark fades in while easing up from 34 px below. */
fun applyWordLayer(word: Animatable<Float, AnimationVector1D>, layer: GraphicsLayerScope) {
    layer.alpha = word.value
    layer.translationY = (1f - word.value) * 34f
}

/** The splash tagline fades in while easing up from 14 px below. */
fun applyTagLayer(tag: Animatable<Float, AnimationVector1D>, layer: GraphicsLayerScope) {
    layer.alpha = tag.value
    layer.translationY = (1f - tag.value) * 14f
}

/** The splash backdrop: rising embers, the glow behind the icon, the one-shot burst ring and the pulse rings. */
fun drawSplashCanvas(
    icon: Animatable<Float, AnimationVector1D>,
    burst: Animatable<Float, AnimationVector1D>,
    wave: State<Float>,
    drift: State<Float>,
    glow: State<Float>,
    scope: DrawScope,
) = scope.drawSplash(icon, burst, wave.value, drift.value, glow.value)

/**
 * icon and burst are passed as Animatables and read here, so their current values are used on each
 * draw.
 */
private fun DrawScope.drawSplash(
    icon: Animatable<Float, AnimationVector1D>,
    burst: Animatable<Float, AnimationVector1D>,
    wave: Float,
    drift: Float,
    glow: Float,
) {
    // rising embers
    for (i in 0 until 22) {
        val fi = i.toFloat()
        // Spreads the 22 embers across the width by fractional steps: i=0 gives 0.11, i=1 gives
        // 0.728, i=2 gives 0.346 of the width.
        val x = size.width * ((0.6180339f * fi + 0.11f) % 1f)
        // p is each ember's progress from 0 to 1. It has a fixed phase of 0.137*i and a speed
        // factor of 0.6, 0.75, 0.9, 1.05 or 1.2 chosen by i%5, scaled by drift.
        val p = (0.137f * fi + (i % 5 * 0.15f + 0.6f) * drift) % 1f
        // p=0 puts the ember at 1.05 of the height, just below the bottom edge. p=1 puts it at
        // -0.05, just above the top, so embers rise.
        val y = (1.05f - 1.1f * p) * size.height
        // sin(πp) is 0 at both ends and 1 at p=0.5, so each ember fades in low and fades out high.
        val a = sin(PI.toFloat() * p).coerceIn(0f, 1f)
        // Ember radius cycles through 1.4, 2.3 and 3.2 dp with i%3.
        val r = (i % 3 * 0.9f + 1.4f).dp.toPx()
        // Adds a sideways wobble of up to 12 px that changes with progress.
        val c = Offset(sin(p * 9f + fi) * 12f + x, y)
        // A faint halo at 3.2 times the ember's radius is drawn first, so the solid core sits on
        // top.
        drawCircle(Orange.copy(alpha = 0.16f * a), r * 3.2f, c)
        drawCircle(Amber.copy(alpha = a * 0.8f), r, c)
    }
    // Anchor for the glow and all the rings, at 39% of the height.
    val center = Offset(size.width / 2f, size.height * 0.39f)
    // Peak glow alpha is 0.3 (icon 1 times glow 1 times 0.3). It stays hidden until the icon
    // animation starts and then pulses with glow.
    drawCircle(
        Brush.radialGradient(
            listOf(Orange.copy(alpha = icon.value * (glow * 0.3f)), Color.Transparent),
            center,
            size.width * 0.42f
        ),
        size.width * 0.42f,
        center
    )
    // one-shot burst ring
    val b = burst.value
    // The ring is drawn only while the burst is in motion, not at 0 or at the settled value of 1.
    // At b=0.5 the radius is 0.37 of the width, alpha 0.4 and stroke 2 dp.
    if (b in 0.001f..0.999f) {
        drawCircle(
            Amber.copy(alpha = (1f - b) * 0.8f),
            (b * 0.42f + 0.16f) * size.width,
            center,
            style = Stroke((3f - b * 2f).dp.toPx())
        )
    }
    // looping pulse rings
    for (i in 0 until 2) {
        // The two rings are offset by half a cycle: at wave 0.7, p is 0.7 and 0.2.
        val p = (i * 0.5f + wave) % 1f
        // Radius grows from 0.2 to 0.4 of the width while alpha fades from 0.5 to 0, scaled by the
        // icon's progress.
        drawCircle(
            Orange.copy(alpha = icon.value * ((1f - p) * 0.5f)),
            (p * 0.2f + 0.2f) * size.width,
            center,
            style = Stroke(1.4f.dp.toPx())
        )
    }
}
