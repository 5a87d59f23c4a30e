/*
 * Backs the registration screen's OTP step. sendOtp runs a SendOtpContinuation in viewModelScope,
 * and otpState exposes the flow that SendOtpFlowProvider builds for this view model. A collector
 * started in init turns API failures from the shared DEFAULT_ERROR flow into the error LiveData.
 */
package com.teltatix.app.auth.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks.ApiError
import app.di20.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.hilt.modules4.SendOtpContinuation
import app.hilt.modules4.SendOtpFlowProvider
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import register.RegisterInteractor
import app.auth.RegisterOtpInteractor
import state.ErrorState

@HiltViewModel
class RegisterViewModel @Inject constructor(
    registerOtpInteractor: RegisterOtpInteractor
) : BaseViewModel() {

    val registerUseCase: RegisterInteractor = registerOtpInteractor

    /**
     * Created on first read without locking (LazyThreadSafetyMode.NONE), so read it, and otpState,
     * which casts it, from one thread only.
     */
    val sendOtpFlow by lazy(LazyThreadSafetyMode.NONE) { SendOtpFlowProvider(this).getSendOtpFlow() }

    val loading: Flow<Boolean> get() = loadingState

    /** The last failed request's message, shown until the screen clears it. */
    val error = MutableLiveData<ErrorState?>()

    /** (request id, whether the OTP was sent: false when the number is already registered). */
    @Suppress("UNCHECKED_CAST")
    val otpState: Flow<Pair<Int, Boolean>?> get() = sendOtpFlow as Flow<Pair<Int, Boolean>?>

    init {
        // Runs for the lifetime of viewModelScope. Only ApiError failures with a non-null cause
        // set error; any other emission is dropped.
        viewModelScope.launch {
            sharedFlows.getOrPut(DEFAULT_ERROR) {
                // replay = 1 hands the latest failure to this collector even if it was emitted
                // before collection began.
                MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            }.collect { failure ->
                (failure as? ApiError)?.cause?.let { error.value = ErrorState(failure.errorMessage) }
            }
        }
    }

    fun sendOtp(phoneNumber: String) {
        viewModelScope.launch {
            SendOtpContinuation(this@RegisterViewModel, true, "send-otp", true, this@RegisterViewModel, phoneNumber)()
        }
    }
}
