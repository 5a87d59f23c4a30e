/*
 * Counts down from targetTime in 1000-unit steps, one per second, and calls content with the
 * remaining time and a finished flag.
 */
package com.teltatix.app.core.ui.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

@Composable
fun Countdown(
    targetTime: Long,
    content: @Composable (Long, Boolean) -> Unit = countDownContent
) {
    // Keying remember on targetTime restarts the count when targetTime changes.
    val remainingTime = remember(targetTime) {
        mutableStateOf(targetTime)
    }

    val countDownFinished = getRemainingTime(remainingTime) <= 0L
    content(getRemainingTime(remainingTime), countDownFinished)

    // The effect is keyed on the remaining time, so each decrement relaunches it and the ticks
    // chain; for example, 2500 becomes 1500, then 500, then -500, which reads as finished.
    LaunchedEffect(getRemainingTime(remainingTime)) {
        if (getRemainingTime(remainingTime) > 0L) {
            delay(1000L)
            remainingTime.value -= 1000L
        }
    }
}

fun getRemainingTime(remainingTime: MutableState<Long>) : Long {
    return remainingTime.value
}
