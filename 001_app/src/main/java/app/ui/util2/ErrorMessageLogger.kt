package app.ui.util2

import timber.log.Timber

/**
 * Function to log error messages via AppLog.
 */
object ErrorMessageLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // A throwable without a message logs an empty string, not its type.
        val message = error.message ?: ""
        Timber.e(message)
    }
}
