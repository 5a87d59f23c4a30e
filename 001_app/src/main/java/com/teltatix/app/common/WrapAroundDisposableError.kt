package com.teltatix.app.common

import reporting.ErrorReporter
import timber.log.Timber

object WrapAroundDisposableError : Function1<Throwable, Unit> {
    /**
     * Logs the message, or an empty string when it is null, then hands the error to the crash reporter.
     */
    override fun invoke(error: Throwable) {
        Timber.e(error.message ?: "")
        ErrorReporter.getInstance().recordException(error)
    }
}
