/*
 * Logs a throwable with its message, or an empty message when there is none.
 */
package app.inject

import logging.AppLog

internal object ErrorLogAction : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AppLog.error(error.message ?: "", error)
    }
}
