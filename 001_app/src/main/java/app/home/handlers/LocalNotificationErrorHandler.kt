/*
 * An error callback that logs one fixed debug line through Timber and ignores the error's details.
 */
package app.home.handlers

import timber.log.Timber

class LocalNotificationErrorHandler : Function1<Throwable, kotlin.Unit> {
 override fun invoke(error: Throwable) {
 Timber.d("LocalNotification Error fetch data")
 }
 companion object {
 val INSTANCE = LocalNotificationErrorHandler()
 }
}
