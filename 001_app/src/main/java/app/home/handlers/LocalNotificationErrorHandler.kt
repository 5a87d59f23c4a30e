package app.home.handlers

class LocalNotificationErrorHandler : Function1<Throwable, kotlin.Unit> {
 override fun invoke(error: Throwable) {
 // The throwable is ignored; the same fixed text is passed for every error.
 b10.a_2.a.a("LocalNotification Error fetch data")
 }
 companion object {
 val INSTANCE = LocalNotificationErrorHandler()
 }
}
