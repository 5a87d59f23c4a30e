package reporting

import timber.log.Timber

/**
 * The app's crash and error reporter. The shipped build sent these reports to a crash-reporting
 * service that this project can't reach; here they go to the app's log with the user id that was
 * set, so the calls keep their place.
 */
class ErrorReporter private constructor() {

    private var userId: String? = null

    fun setUserId(id: String?) {
        userId = id
    }

    fun log(message: String) = Timber.tag(TAG).i(message)

    fun report(t: Throwable) = Timber.tag(TAG).e(t, "user %s", userId)
    fun recordException(t: Throwable) = report(t)
    fun reportThrowable(t: Throwable) = report(t)
    fun reportNonFatal(message: String) = Timber.tag(TAG).w("user %s: %s", userId, message)

    companion object {
        private const val TAG = "ErrorReporter"
        private val reporter = ErrorReporter()

        @JvmStatic
        fun getInstance(): ErrorReporter = reporter
        fun instance(): ErrorReporter = reporter
        fun get(): ErrorReporter = reporter
    }
}
