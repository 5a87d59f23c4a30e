/*
 * Runs a suspend action on the view model's ioDispatcher and posts loading state with postValue,
 * which works off the main thread. Exceptions from the action are caught and not rethrown. Each
 * one becomes a NetworkError for either the errorCallback or the messages LiveData.
 */
package app.base

import app.network.callback.NetworkError
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import reporting.ErrorReporter
import retrofit2.HttpException

suspend fun DefaultStateViewModel.runRoutine(
        action: suspend () -> Unit,
        callLoading: Boolean = true,
        errorCallback: ((NetworkError) -> Unit)? = null,
        onCallCompleted: () -> Unit = NoOpCallback
) {
    withContext(ioDispatcher) {
        if (callLoading) {
            loading.postValue(true)
        }
        try {
            action()
        } catch (caughtException: Exception) {
            if (errorCallback == null) {
                // A cancellation is not posted as a message, though an errorCallback still
                // receives it.
                if (caughtException !is CancellationException) {
                    messages.postValue(NetworkError(caughtException))
                }
            } else {
                errorCallback(NetworkError(caughtException))
            }
            // HTTP errors, cancellations and socket timeouts are not sent to the error reporter.
            if (caughtException !is HttpException &&
                    caughtException !is CancellationException &&
                    caughtException !is SocketTimeoutException) {
                ErrorReporter.getInstance().report(caughtException)
            }
        } finally {
            // onCallCompleted runs only when callLoading is false; with loading on it is never
            // called.
            if (callLoading) {
                loading.postValue(false)
            } else {
                onCallCompleted()
            }
        }
    }
}
