/*
 * Handles a Throwable by logging its message, or an empty string, and then sending it to
 * ErrorReporter.
 */
package app.lambdas

import reporting.ErrorReporter
import logging.AppLog

object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        AppLog.logger.log(e.message ?: "")
        ErrorReporter.getInstance().report(e)
    }
}
