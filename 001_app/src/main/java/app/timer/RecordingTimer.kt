/*
 * Measures elapsed time and passes it to onTick about once a second, on the main thread, as
 * hours.minutes.seconds. baseTime anchors the count. pause saves the elapsed span in pausedTime so
 * that the next start shifts baseTime back by it and resumes.
 */
package app.timer

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale

class RecordingTimer(
    private val onTick: (String) -> Unit
) {
    private var job: Job? = null
    private var baseTime: Long = 0L
    private var pausedTime: Long = 0L
    private var isPaused = false

    fun start() {
        if (isPaused) {
            // Example: paused at 5,000 ms elapsed, then restarted at clock 20,000, baseTime
            // becomes 15,000, so the first tick shows 00.00.05.
            baseTime = SystemClock.elapsedRealtime() - pausedTime
            isPaused = false
        } else {
            baseTime = SystemClock.elapsedRealtime()
        }

        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                val elapsed = SystemClock.elapsedRealtime() - baseTime
                val seconds = (elapsed / 1000) % 60
                val minutes = (elapsed / (1000 * 60)) % 60
                val hours = (elapsed / (1000 * 60 * 60)) % 24
                val formatted = String.format(Locale.US, "%02d.%02d.%02d", hours, minutes, seconds)
                onTick(formatted)
                kotlinx.coroutines.delay(1000)
            }
        }
    }

    /** Stops the ticks and keeps the elapsed time, which the next start() resumes from. */
    fun pause() {
        // Without a running job there is nothing to pause, so a second pause keeps the first saved
        // span.
        if (job == null) return
        pausedTime = SystemClock.elapsedRealtime() - baseTime
        isPaused = true
        job?.cancel()
        job = null
    }

    fun reset() {
        job?.cancel()
        job = null
        onTick("00.00.00")
        baseTime = 0L
        pausedTime = 0L
        isPaused = false
    }

}
