package com.teltatix.app.home.dashboard

import logging.AppLogger

internal object SaveLocDetailsError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // This text is the same as the other dashboard error callbacks, so log lines don't show
        // which one failed.
        AppLogger.log("LocalNotification Error fetch data")
    }
}
