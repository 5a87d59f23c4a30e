/*
 * Takes a Throwable, ignores it, and passes a fixed error message to a_2.a.a.
 */
package com.teltatix.app.home.dashboard.notification

import kotlin.jvm.internal.Lambda
import w10.a_2

class NotificationListPresenterGetNotificationData3 : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        a_2.a.a("LocalNotification Error fetch data")
    }
}
