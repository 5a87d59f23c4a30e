/*
 * Validates an OTP together with its phone number through the loan repository, following the same
 * loading, error and result sequence as the send and confirm routines.
 */
package com.teltatix.app.postempo.presentation.screen.otp

import com.teltatix.app.network.model.request.LoanTransactionValidateOtp
import app.callbacks.ApiError

internal suspend fun PosTempoOtpViewModel.validateOtpRoutine(
    key: String,
    otp: String,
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
        // With defaultLoading false, loading true, the response and loading false all go to the
        // key's own flow in that order. With replay 1, a late collector sees only the last of
        // them.
        emitState(key = if (defaultLoading) "default_loading" else key, data = true)
        emitState(key = if (defaultError) "default_error" else key, data = ApiError(null))
        val response = loanRepository.validate(
            LoanTransactionValidateOtp(
                otp = otp,
                phone = phoneNumber
            )
        ).await()
        emitState(key = key, data = response, onError = errorHandler)
    } catch (it: Throwable) {
        // The handler also resets the loading state.
        errorHandler.invoke(it)
        return
    }
    emitState(key = if (defaultLoading) "default_loading" else key, data = false)
}
