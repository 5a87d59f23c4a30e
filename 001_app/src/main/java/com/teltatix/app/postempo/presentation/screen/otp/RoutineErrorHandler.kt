/*
 * Builds the failure callback shared by the OTP routines. It publishes the throwable as an
 * ApiError and reports it to the error and debug loggers unless it is an HTTP error, a timeout or
 * a cancellation. It then turns loading off.
 */
package com.teltatix.app.postempo.presentation.screen.otp

import com.teltatix.app.base.BaseViewModel
import app.lambdas.ErrorLogger
import app.callbacks.ApiError
import logging.DebugLogger
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

fun BaseViewModel.routineErrorHandler(
    defaultError: Boolean,
    key: String,
    defaultLoading: Boolean
) = { ex: Throwable ->
    emitState(if (defaultError) "default_error" else key, ApiError(ex))
    when (ex) {
        is HttpException, is CancellationException, is SocketTimeoutException -> Unit
        else -> {
            ErrorLogger.getInstance().record(ex)
            DebugLogger.tree.error(ex)
        }
    }
    emitState(if (defaultLoading) "default_loading" else key, false)
}
