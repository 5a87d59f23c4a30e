package com.teltatix.app.home.dashboard

import logging.AppLogger

internal object GetNotificationDataError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Only this fixed text is logged. The throwable's details are not recorded.
        AppLogger.log("LocalNotification Error fetch data")
    }
}
