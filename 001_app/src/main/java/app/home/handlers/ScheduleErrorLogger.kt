package app.home.handlers

class ScheduleErrorLogger : Function1<Throwable, kotlin.Unit> {
 /**
  * Ignores the throwable and passes the same fixed text as LocalNotificationErrorHandler.
  */
 override fun invoke(error: Throwable) {
 b10.a_2.a.a("LocalNotification Error fetch data")
 }
 companion object {
 val INSTANCE = ScheduleErrorLogger()
 }
}
