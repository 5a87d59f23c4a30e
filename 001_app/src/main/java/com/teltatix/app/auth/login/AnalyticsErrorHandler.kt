/*
 * Error callback that logs one fixed message and ignores the throwable it receives.
 */
package com.teltatix.app.auth.login

import logging.AppLog

object AnalyticsErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        AppLog.instance.log(logMessage = "Get Google Analytic ID Error fetch data")
    }
}
