/*
 * Logs, with its exception, any failure to save an order locally.
 */
package app.home.order

import logging.AppLog

internal object SaveOrderErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        AppLog.error("Error saving order to the local database", e)
    }
}
