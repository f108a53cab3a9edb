/*
 * Waits 1050 ms after the call, then animates the sweep value to 1 over 900 ms with accelerating
 * easing, suspending until done.
 */
package online.torrario.next

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun sweepShine(sweep: Animatable<Float, AnimationVector1D>) { delay(1050); sweep.animateTo(1f, tween(900, easing = FastOutLinearInEasing)) }
