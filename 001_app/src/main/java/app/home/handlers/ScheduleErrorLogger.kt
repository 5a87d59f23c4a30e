/*
 * An error callback that only writes a fixed debug line to Timber and discards the error itself.
 */
package app.home.handlers

import timber.log.Timber

class ScheduleErrorLogger : Function1<Throwable, kotlin.Unit> {
 override fun invoke(error: Throwable) {
 Timber.d("LocalNotification Error fetch data")
 }
 companion object {
 val INSTANCE = ScheduleErrorLogger()
 }
}
