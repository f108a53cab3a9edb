/*
 * Waits 150 ms, then animates burst to 1 over 1100 ms with LinearOutSlowInEasing, suspending until
 * it finishes.
 */
package online.torrario.next

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import kotlinx.coroutines.delay

internal suspend fun splashBurstAnimation(burst: Animatable<Float, AnimationVector1D>) {
    delay(150)
    burst.animateTo(1f, tween(1100, 0, LinearOutSlowInEasing))
}
