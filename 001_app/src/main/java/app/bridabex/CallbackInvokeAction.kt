/*
 * Adapts a Job-returning callback to a plain () -> Unit action, discarding the Job.
 */
package app.bridabex

import kotlinx.coroutines.Job

private class CallbackInvokeAction(val callback: () -> Job) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
