package app.home.handlers

internal object LocalNotificationErrorLogger : (Throwable?) -> Unit {
    /**
     * The throwable is never used, so every error sends the same fixed message.
     */
    override fun invoke(error: Throwable?) {
        b10.a_2.a.a("LocalNotification Error fetch data")
    }
}
