/*
 * Fetches the order detail for a transaction number and publishes it under the given key, with
 * loading and error updates around the request.
 */
package com.teltatix.app.postempo.presentation.screen.otp

import app.callbacks.ApiError

internal suspend fun PosTempoOtpViewModel.confirmLoanRoutine(
    key: String,
    trxNumber: String,
    defaultError: Boolean = true,
    defaultLoading: Boolean = true
) {
    val errorHandler = routineErrorHandler(
        defaultError = defaultError,
        key = key,
        defaultLoading = defaultLoading
    )
    try {
        emitState(key = if (defaultLoading) "default_loading" else key, data = true)
        // Emitting ApiError(null) before the request resets the error flow, so a collector stops
        // seeing a failure left by an earlier run.
        emitState(key = if (defaultError) "default_error" else key, data = ApiError(null))
        val response = orderRepository.getOrderDetailByTrxNumber(trxNumber).await()
        emitState(key = key, data = response, onError = errorHandler)
    } catch (it: Throwable) {
        // The handler also resets the loading state.
        errorHandler.invoke(it)
        return
    }
    emitState(key = if (defaultLoading) "default_loading" else key, data = false)
}
