/*
 * Accepts every context, so updateContextIf always applies the update.
 */
package app.telemetry

import context.TelemetryContext

object AlwaysTrueContextFilter : (TelemetryContext) -> Boolean {
    override fun invoke(it: TelemetryContext): Boolean {
        return true
    }
}
