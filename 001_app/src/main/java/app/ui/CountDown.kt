/*
 * Counts a duration down in one-second steps and passes the remaining milliseconds to the caller's
 * content on every recomposition, along with a flag that is true once the count is at or below
 * zero.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

@Composable
fun Countdown(millis: Long, content: @Composable (Long, Boolean) -> Unit = { _, _ -> }) {
    val duration = remember(millis) { mutableStateOf(millis) }
    content(duration.remainingMillis(), duration.remainingMillis() <= 0L)
    // Ticks down one second per run; the new value restarts the effect until zero is reached.
    LaunchedEffect(key1 = duration.remainingMillis()) {
        if (duration.remainingMillis() > 0L) {
            delay(1000L)
            // For example, 2500 becomes 1500, then 500, then -500; at -500 the check fails, so the
            // loop stops and the finished flag is true.
            duration.value = duration.remainingMillis() - 1000L
        }
    }
}

private fun MutableState<Long>.remainingMillis(): Long { return value }
