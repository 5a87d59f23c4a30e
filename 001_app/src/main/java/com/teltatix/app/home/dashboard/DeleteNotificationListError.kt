/*
 * This error callback logs a fixed debug message through Timber and drops the throwable's details.
 */
package com.teltatix.app.home.dashboard

import timber.log.Timber

internal object DeleteNotificationListError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.d("LocalNotification Error fetch data")
    }
}
