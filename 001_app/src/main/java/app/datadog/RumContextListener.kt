/*
 * Extends ContextListener with callbacks for RUM start, stop and update events.
 */
package app.datadog

import app.context.ContextListener

internal interface RumContextListener : ContextListener {
    fun onRumUpdate()

    fun onRumStart()

    fun onRumStop()
}
