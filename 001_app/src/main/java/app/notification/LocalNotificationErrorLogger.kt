/*
 * Logs a fixed message for any error; the Throwable itself is not logged.
 */
package app.notification

import logging.AppLog

object LocalNotificationErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        AppLog.instance.log("LocalNotification Error fetch data")
    }
}
