/*
 * Backs the tenor selection screen. It loads the handshake transaction and the submission
 * configuration into LiveData that the screen observes. It also submits the chosen tenor for a
 * handshake and reports the resulting loan transaction through a callback. Both operations run
 * inside BaseViewModel's executeRoutine, and each network call is awaited before the next step
 * starts.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.teltatix.app.base.BaseViewModel
import com.teltatix.app.network.model.request.SubmitTransactionEdc
import com.teltatix.app.network.model.response.HandShakeTransactionResponse.HandShakeTransaction
import com.teltatix.app.network.model.response.LastLoanTransactionResponse
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration
import com.teltatix.app.network.model.response.SubmissionConfigResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import repository.TenorRepository

@HiltViewModel
class TenorSelectionViewModel @Inject constructor(
    private val repository: TenorRepository
) : BaseViewModel() {
    /**
     * The mutable holders stay private and are exposed as read-only LiveData, so only this view
     * model writes them.
     */
    private val _transaction = MutableLiveData<HandShakeTransaction?>()
    val transaction: LiveData<HandShakeTransaction?> = _transaction
    private val _submissionConfig = MutableLiveData<SubmissionConfigResponse?>()
    val submissionConfig: LiveData<SubmissionConfigResponse?> = _submissionConfig
    private val _salesChecked = MutableLiveData<Boolean?>()
    val salesChecked: LiveData<Boolean?> = _salesChecked

    /**
     * The transaction is published first. The submission config is requested only after the
     * transaction call has completed.
     */
    fun fetchHandshakeTransactionDetails(handshakeId: String) {
        executeRoutine {
            val apiResponse = repository.api.getHandShakeTransactionDeferred(handshakeId).await()
            apiResponse.data.let {
                _transaction.value = it
            }

            _submissionConfig.value = repository.api.getSubmissionConfigDeferred().await()
        }
    }

    fun submitTenorDetails(
        handshakeId: String,
        tenorVariant: Configuration.TenorVariant?,
        trxAmount: Double?,
        onSuccess: (LastLoanTransactionResponse) -> Unit
    ) {
        executeRoutine {
            // An empty handshake id or a missing variant ends the routine without a request, so
            // onSuccess is never called in that case.
            if (handshakeId.isEmpty() || tenorVariant == null) {
                return@executeRoutine
            }

            // The variant supplies the billing cycle and tenor, and the transaction amount is sent
            // as creditLimit, which may be null. A sales flag that is still null is sent as false.
            val body = SubmitTransactionEdc(
                billingCycle = tenorVariant.billingCycle,
                tenorValue = tenorVariant.tenor,
                creditLimit = trxAmount,
                salesEnrollmentCheck = _salesChecked.value ?: false
            )
            val result = repository.api.submitTenorDetails(body, handshakeId).await()
            // onSuccess leads to navigation, so it is invoked on the main dispatcher whatever
            // context executeRoutine runs the block in.
            withContext(Dispatchers.Main) {
                onSuccess(result)
            }
        }
    }
}
