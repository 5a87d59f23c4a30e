/*
 * Invokes the wrapped lambda as a () -> Unit, dropping its Job.
 */
package app.onboard.screen

import kotlinx.coroutines.Job

class TriggerJobAction(private val action: () -> Job) : () -> Unit {

    override fun invoke() {
        action()
    }
}
