/*
 * Waits 380 ms, then animates the word value to 1 over 650 ms, fast at the start and slowing
 * toward the end.
 */
package online.torrario.next

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun revealWord(word: Animatable<Float, AnimationVector1D>) { delay(380); word.animateTo(1f, tween(650, easing = FastOutSlowInEasing)) }
