/*
 * Work task that runs the wrapped Runnable on the calling thread when executed.
 */
package app.task

import app.work.WorkTask

class RunnableAction(
        val runnable: Runnable
) : WorkTask() {
    override fun execute() {
        runnable.run()
    }
}
