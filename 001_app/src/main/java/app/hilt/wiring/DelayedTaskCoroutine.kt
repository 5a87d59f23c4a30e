/*
 * Suspends for delayMillis and then runs action; if the coroutine is cancelled during the delay,
 * action never runs.
 */
package app.hilt.wiring

class DelayedTaskCoroutine(private val delayMillis: Long, private val action: () -> Unit) {
    suspend fun run() {
        kotlinx.coroutines.delay(delayMillis)
        action()
    }
}
