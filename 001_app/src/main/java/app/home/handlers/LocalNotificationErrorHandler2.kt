package app.home.handlers

import timber.log.Timber

/**
 * Error handler for local notification data fetch.
 */
object LocalNotificationErrorHandler2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Logs a fixed message. The throwable's details are not recorded.
        Timber.d("LocalNotification Error fetch data")
    }
}
