/*
 * Callback contract that receives an error event, which may be null.
 */
package app.telemetry

import events.ErrorEvent

interface CoroutineErrorHandler {
    fun handleException(exception: ErrorEvent?)
}
