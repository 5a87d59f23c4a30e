/*
 * Gives any composable a looping diagonal shimmer background, clipped to a chosen shape, by
 * redrawing a gradient whose position follows an infinite animation.
 */
package com.teltatix.app.kyc.utils.extension

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Wrapped in composed so each element using the modifier remembers its own infinite transition,
 * since remember needs a composition.
 */
fun Modifier.shimmerBackground(shape: Shape): Modifier = composed {
    val transition = rememberInfiniteTransition()

    // Animates the gradient offset from 0f to 400f, restarting every 1.5 seconds
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 400f,
        animationSpec = infiniteRepeatable(
            tween(1500, easing = LinearEasing),
            RepeatMode.Restart
        )
    )

    // The gradient spans a 100-pixel diagonal from the animated offset: at value 200f it runs from
    // (200,200) to (300,300), and reading the value here redraws it each frame.
    val brush = Brush.linearGradient(
        listOf(
            Color.Gray.copy(alpha = 0.9f),
            Color.Gray.copy(alpha = 0.4f)
        ),
        start = Offset(translateAnimation.value, translateAnimation.value),
        end = Offset(translateAnimation.value + 100f, translateAnimation.value + 100f)
    )

    // Add a background to the composable with the linear gradient brush above
    // clipped to the specified shape
    then(background(brush, shape = shape))
}
