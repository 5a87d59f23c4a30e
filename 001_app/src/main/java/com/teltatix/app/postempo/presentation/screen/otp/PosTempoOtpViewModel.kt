/*
 * Runs the OTP screen's three network steps: sending a code, validating it and confirming the
 * loan, each launched in viewModelScope under its own key. Results land in keyed shared flows held
 * by BaseViewModel and are exposed as sendState, validateState and confirmState. Every routine is
 * called with its default flags, so all three write loading and error to the same
 * "default_loading" and "default_error" flows.
 */
package com.teltatix.app.postempo.presentation.screen.otp

import androidx.lifecycle.viewModelScope
import com.teltatix.app.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import loan.LoanRepository
import loan.LoanRepositoryImpl
import order.OrderRepository
import order.OrderRepositoryImpl

@HiltViewModel
class PosTempoOtpViewModel @Inject constructor(
    loanRepository: LoanRepositoryImpl,
    orderRepository: OrderRepositoryImpl
): BaseViewModel() {
    val loanRepository: LoanRepository = loanRepository
    val orderRepository: OrderRepository = orderRepository

    /**
     * These flows are registered lazily. If a routine already emitted to "send", stateFlowFor
     * returns that flow with its replayed latest value.
     */
    val sendState: MutableSharedFlow<Any?> by lazy(LazyThreadSafetyMode.NONE) {
        stateFlowFor("send")
    }
    val validateState: MutableSharedFlow<Any?> by lazy(LazyThreadSafetyMode.NONE) {
        stateFlowFor("validate")
    }
    val confirmState: MutableSharedFlow<Any?> by lazy(LazyThreadSafetyMode.NONE) {
        stateFlowFor("confirm")
    }
    fun sendOtp(phoneNumber: String) = viewModelScope.launch {
        sendOtpRoutine("send", phoneNumber)
    }
    fun validateOtp(
        otp: String,
        phoneNumber: String
    ) = viewModelScope.launch {
        validateOtpRoutine("validate", otp, phoneNumber)
    }
    fun confirmLoan(trxNumber: String) = viewModelScope.launch {
        confirmLoanRoutine("confirm", trxNumber)
    }
}
