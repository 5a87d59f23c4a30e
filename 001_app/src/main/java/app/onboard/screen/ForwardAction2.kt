/*
 * Adapts a Job-returning action into a plain Unit callback and drops the returned Job.
 */
package app.onboard.screen

import kotlinx.coroutines.Job

class ForwardAction2(private val action: () -> Job) : () -> Unit {
    override fun invoke() {
        action()
    }
}
