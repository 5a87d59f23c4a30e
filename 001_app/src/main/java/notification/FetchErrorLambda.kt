/*
 * Error callback that logs one fixed message and drops the throwable.
 */
package notification

import logging.AppLog

object FetchErrorLambda: ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) {
        AppLog.log("LocalNotification Error fetch data")
    }

}
