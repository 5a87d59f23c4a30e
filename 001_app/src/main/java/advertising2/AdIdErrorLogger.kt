/*
 * Reports a fixed advertising-id fetch error message and ignores the thrown exception's own
 * details.
 */
package advertising2

import reporting.ErrorReporter

internal object AdIdErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ErrorReporter.getInstance()
            .log("Error fetching data for advertising id")
    }
}
