package app.home.handlers

import app.log.AppLog

/**
 * Error handler for local notification data fetch.
 */
object LocalNotificationErrorHandler2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Logs a fixed message. The throwable's details are not recorded.
        AppLog.log("LocalNotification Error fetch data")
    }
}
