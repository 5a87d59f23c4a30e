/*
 * Fetches order details for one transaction number and publishes the loading flag, error and
 * response into replay-1 shared flows in the state holder's flowCache. run clears the error,
 * raises loading, awaits the request, publishes the response and lowers loading. Any failure goes
 * to a single handler that publishes a NetworkError and lowers loading.
 */
package app.hilt.modules5

import app.base.DefaultStateViewModel
import app.network.NetworkServiceHolder
import app.network.callback.NetworkError
import com.teltatix.app.stilib.presentation.screen.pos.otp.PosTempoOtpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.AppLog
import reporting.ErrorReporter
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class ConfirmLoanExecuteRoutine(
    val scope: CoroutineScope,
    val stateHolderParam: DefaultStateViewModel,
    val useDefaultErrorKey: Boolean,
    val `key`: String,
    val useDefaultLoadingKey: Boolean,
    val viewModel: PosTempoOtpViewModel,
    val trxNumber: String,
) {
    public suspend fun run() {
        val loadingKey: String = if (useDefaultLoadingKey) {
            "default_loading"

        } else {
            key
        }
        val errorKey: String = if (useDefaultErrorKey) {
            "default_error"

        } else {
            key
        }
        // Failure path: publishes the wrapped exception, reports unexpected exception types, then
        // publishes false on the loading key.
        val errorEmitter: ((Throwable) -> Unit) = { exception ->
            val errorKey: String = if (useDefaultErrorKey) {
                "default_error"

            } else {
                key
            }
            emit(errorKey, NetworkError(exception))?.let {
                report(it)
            }
            if (exception !is HttpException && exception !is CancellationException && exception !is SocketTimeoutException) {
                report(exception)
            }
            emit(
                if (useDefaultLoadingKey) {
                    "default_loading"

                } else {
                    key
                }, false
            )?.let {
                report(it)
            }
        }
        runCatching {
            emit(loadingKey, true)?.let {
                report(it)
            }
            // A NetworkError wrapping null replaces any previous error before the request starts.
            emit(errorKey, NetworkError(null))?.let {
                report(it)
            }
            // If the repository is not a NetworkServiceHolder, the cast throws and runCatching
            // routes the exception to errorEmitter.
            val response = (viewModel.otpRepository as NetworkServiceHolder)
                .networkService
                .getOrderDetailByTrxNumber(trxNumber)
                .await()
            emit(key, response)?.let {
                errorEmitter(it)
            }
        }.onSuccess {
            emit(loadingKey, false)?.let {
                report(it)
            }
        }.onFailure { exception ->
            errorEmitter(exception)
        }
    }

    /**
     * Returns the exception thrown while publishing, or null, so each caller decides whether to
     * report it.
     */
    protected fun emit(
        flowKey: String,
        value: Any?
    ): Throwable? {
        return runCatching {
            if (stateHolderParam.flowCache.containsKey(flowKey) && value != null) {
                stateHolderParam.flowCache[flowKey]?.tryEmit(value)

            } else {
                // This branch runs for a missing key or a null value, so a null value always swaps
                // in an empty flow. For example, emit("default_loading", true) on an empty cache
                // stores a flow replaying true, and a later false reuses that flow through
                // tryEmit.
                MutableSharedFlow<Any?>(
                    replay = 1,
                    extraBufferCapacity = 0,
                    onBufferOverflow = BufferOverflow.DROP_OLDEST
                ).also { newFlow ->
                    if (value != null) {
                        newFlow.tryEmit(value)
                    }
                    stateHolderParam.flowCache[flowKey] = newFlow
                }
            }

        }.exceptionOrNull()
    }

    private fun report(throwable: Throwable) {
        ErrorReporter.getInstance().report(throwable)
        AppLog.d(throwable)
    }
}
