/*
 * Logs a fixed debug message for local notification fetch errors and does not log the throwable.
 */
package app.home.handlers

import timber.log.Timber

internal object LocalNotificationErrorLogger : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        Timber.d("LocalNotification Error fetch data")
    }
}
