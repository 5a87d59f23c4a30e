/*
 * Sends an OTP to a phone number through the loan repository and publishes the reply under the
 * key.
 */
package com.teltatix.app.postempo.presentation.screen.otp

import com.teltatix.app.network.model.request.LoanTransactionSendOtp
import app.callbacks.ApiError

internal suspend fun PosTempoOtpViewModel.sendOtpRoutine(
    key: String,
    phoneNumber: String,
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
        emitState(key = if (defaultError) "default_error" else key, data = ApiError(null))
        val response = loanRepository.send(LoanTransactionSendOtp(phone = phoneNumber)).await()
        // Passing errorHandler means a failure while storing the response is handled like a
        // request failure, including the loading reset.
        emitState(key = key, data = response, onError = errorHandler)
    } catch (it: Throwable) {
        // The handler also resets the loading state.
        errorHandler.invoke(it)
        // Returning here skips the final loading-off emit, which the handler has already done.
        return
    }
    emitState(key = if (defaultLoading) "default_loading" else key, data = false)
}
