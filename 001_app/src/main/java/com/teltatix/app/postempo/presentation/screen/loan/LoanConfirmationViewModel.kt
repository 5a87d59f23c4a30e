/*
 * Confirms a loan by awaiting the repository's deferred OTP send for the transaction, then running
 * the caller's callback on the main dispatcher. The injected ioDispatcher is only handed on to
 * BaseViewModel.
 */
package com.teltatix.app.postempo.presentation.screen.loan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teltatix.app.base.BaseViewModel
import com.teltatix.app.network.model.request.LoanTransactionSendOtp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.LoanRepository

@HiltViewModel
class LoanConfirmationViewModel @Inject constructor(
    private val loanRepository: LoanRepository,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher) {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /** Sends the loan transaction OTP, then calls [onSuccess] on the main dispatcher. */
    suspend fun confirmLoan(
        otpRequest: LoanTransactionSendOtp,
        onSuccess: () -> Unit
    ) {
        // If the deferred send fails, await rethrows, so the exception reaches the caller and
        // onSuccess never runs.
        loanRepository.sendPrivyOtpForLoanTransactionDeferred(otpRequest).await()
        // Switching to Main lets onSuccess update UI state whatever dispatcher confirmLoan was
        // called from.
        withContext(Dispatchers.Main) { onSuccess() }
    }

}
