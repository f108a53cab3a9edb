/*
 * Waits 760 ms, then animates the tag value to 1 over 700 ms.
 */
package online.torrario.next

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun revealTag(tag: Animatable<Float, AnimationVector1D>) { delay(760); tag.animateTo(1f, tween(700)) }
