/*
 * Runs one OTP validation request and publishes its progress through shared flows in the store's
 * flowCache. It emits true for loading and a NetworkError with a null cause, then awaits the
 * validate call and emits the response under key, and finally emits false for loading. The two
 * flags route loading to "default_loading" or key, and errors to "default_error" or key. Any
 * failure goes to onError, which publishes the error and ends loading.
 */
package app.hilt.modules5

import app.base.DefaultStateViewModel
import logging.AppLog
import reporting.ErrorReporter
import app.network.callback.NetworkError
import app.network2.NetworkServiceWrapper

import com.teltatix.app.stilib.data.model.request.LoanTransactionValidateOtp
import com.teltatix.app.stilib.presentation.screen.pos.otp.PosTempoOtpViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

/**
 * Shows loading, clears the error state, validates the OTP and publishes the response under [key].
 */
internal suspend fun CoroutineScope.validateOtpRoutine(
    store: DefaultStateViewModel,
    useDefaultError: Boolean,
    key: String,
    useDefaultLoading: Boolean,
    viewModel: PosTempoOtpViewModel,
    phoneNumber: String,
    otp: String
) {
    // Publishes the error, reports unexpected failures and ends the loading state
    val onError: (Throwable) -> Unit = { throwable: Throwable ->
        val errorKey = if (useDefaultError) "default_error" else key
        val errorValue = runCatching {
            if (store.flowCache.containsKey(errorKey)) {
                val flow = store.flowCache[errorKey]
                flow?.tryEmit(NetworkError(throwable))
            } else {
                // The value is emitted before the flow is cached, so its replay slot already holds
                // it when the first collector subscribes.
                val sharedFlow =
                    MutableSharedFlow<Any?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                sharedFlow.tryEmit(NetworkError(throwable))
                store.flowCache[errorKey] = sharedFlow
            }
        }
        errorValue.exceptionOrNull()?.let {
            ErrorReporter.instance().report(it)
            AppLog.instance.d(it)
        }

        when {
            // HTTP errors, cancellation and socket timeouts are still published above but are not
            // reported or logged, while any other throwable is.
            throwable is HttpException || throwable is CancellationException || throwable is SocketTimeoutException -> {}
            else -> {
                ErrorReporter.instance().report(throwable)
                AppLog.instance.d(throwable)
            }
        }
        val loadingKey = if (useDefaultLoading) "default_loading" else key
        val loadingValue = runCatching {
            if (store.flowCache.containsKey(loadingKey)) {
                val flow = store.flowCache[loadingKey]
                flow?.tryEmit(false)
            } else {
                val sharedFlow =
                    MutableSharedFlow<Any?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                sharedFlow.tryEmit(false)
                store.flowCache[loadingKey] = sharedFlow
            }
        }

        loadingValue.exceptionOrNull()?.let {
            ErrorReporter.instance().report(it)
            AppLog.instance.d(it)
        }
    }

    // When both flags are false, loading, error and response values all share the flow under key,
    // and its single replay slot keeps only the latest.
    val result = runCatching {
        val loadingKey = if (useDefaultLoading) "default_loading" else key
        val loadingValue = runCatching {
            if (store.flowCache.containsKey(loadingKey)) {
                val flow = store.flowCache[loadingKey]
                flow?.tryEmit(true)
            } else {
                val sharedFlow =
                    MutableSharedFlow<Any?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                sharedFlow.tryEmit(true)
                store.flowCache[loadingKey] = sharedFlow
            }
        }
        loadingValue.exceptionOrNull()?.let {
            ErrorReporter.instance().report(it)
            AppLog.instance.d(it)
        }
        // Emitting NetworkError with a null cause replaces any error replayed from an earlier
        // call.
        val errorKey = if (useDefaultError) "default_error" else key
        val errorValue = runCatching {
            if (store.flowCache.containsKey(errorKey)) {
                val flow = store.flowCache[errorKey]
                flow?.tryEmit(NetworkError(null))
            } else {
                val sharedFlow =
                    MutableSharedFlow<Any?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                sharedFlow.tryEmit(NetworkError(null))
                store.flowCache[errorKey] = sharedFlow
            }
        }
        errorValue.exceptionOrNull()?.let {
            ErrorReporter.instance().report(it)
            AppLog.instance.d(it)
        }
        // The repository must be a NetworkServiceWrapper or the cast throws, which sends the run
        // to onError. await suspends until the call completes.
        val response = (viewModel.repository as NetworkServiceWrapper).networkService.validate(
            LoanTransactionValidateOtp(otp = otp, phoneNumber = phoneNumber)
        )
            .await()

        val flowValue = runCatching {
            // A non-null response goes to the cached flow. Otherwise a new flow is cached under
            // key, and it holds the response only if the response is not null.
            if (store.flowCache.containsKey(key) && response != null) {
                val flow = store.flowCache[key]
                flow?.tryEmit(response)
            } else {
                val sharedFlow =
                    MutableSharedFlow<Any?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                if (response != null) {
                    sharedFlow.tryEmit(response)
                }
                store.flowCache[key] = sharedFlow
            }
        }
        // A failure here goes straight to onError while result stays successful, so false is
        // emitted for loading twice: once in onError and once below.
        flowValue.exceptionOrNull()?.let {
            onError(it)
        }
    }

    // Shadows the parameter key with the loading key, so the false below reaches the same flow
    // that received true.
    val key = if (useDefaultLoading) "default_loading" else key
    result.takeIf {
        it.isSuccess
    }?.also {
        val activeValue = runCatching {
            if (store.flowCache.containsKey(key)) {
                val flow = store.flowCache[key]
                flow?.tryEmit(false)
            } else {
                val sharedFlow =
                    MutableSharedFlow<Any?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                sharedFlow.tryEmit(false)
                store.flowCache[key] = sharedFlow
            }
        }
        activeValue.exceptionOrNull()?.let {
            ErrorReporter.instance().report(it)
            AppLog.instance.d(it)
        }
    }

    // A failure anywhere in the request, including the await, is handled once here, after the
    // success branch has been skipped.
    result.exceptionOrNull()?.let(onError)
}
