/*
 * Runs the worker's `doWork()` and hands its result, or any thrown `Throwable` including a
 * cancellation, to `C`. Nothing is thrown from here.
 */
package app.work.future

import androidx.work.CoroutineWorker

suspend fun CoroutineWorker.startWorkCoroutine() {
        try {
            val result = this.doWork()
            this.C.set(result)
        } catch (e: Throwable) {
            this.C.setException(e)
        }
    }
