/*
 * Springs icon toward 1 with damping ratio 0.5, so it overshoots before settling.
 */
package online.torrario.next

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal suspend fun splashIconAnimation(icon: Animatable<Float, AnimationVector1D>) {
    icon.animateTo(1f, spring(0.5f, 140f))
}
