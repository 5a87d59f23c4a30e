package com.teltatix.app.stilib.presentation.screen.bridabex

import androidx.lifecycle.MutableLiveData
import app.base.DefaultStateViewModel
import com.teltatix.app.stilib.data.model.DataLoanApplicationFeeDetails
import com.teltatix.app.stilib.data.model.InterestFeeData
import dagger.hilt.android.lifecycle.HiltViewModel
import interest.InterestFeeRepository
import app.ui.AdminFeeEffect
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class BridaBexViewModel @Inject constructor(
    val repository: InterestFeeRepository,
    ioDispatcher: CoroutineDispatcher
) : DefaultStateViewModel(ioDispatcher) {

    val _interestFee = MutableLiveData<InterestFeeData>()
    val interestFee: MutableLiveData<InterestFeeData> get() = _interestFee


    val _loading = MutableLiveData<Boolean>()
    val interestFeeLoading: MutableLiveData<Boolean> get() = _loading

    /** Loads the admin fees per tenor (AdminFeeEffect); a failure goes to messages. */
    fun loadInterestFee() = launchWithSpinner(isShowScreenLoader = false, block = { AdminFeeEffect(this) })

    /**
     * This holder carries the fee details and is exposed as loanFeeDetails.
     */
    private val _loanFeeDetails = MutableLiveData<DataLoanApplicationFeeDetails>()
    val loanFeeDetails: MutableLiveData<DataLoanApplicationFeeDetails> get() = _loanFeeDetails


    fun fetchLoanApplicationFeeDetails(
        amount: String,
        durationInDays: String
    ) {
        // The fee details request runs inside launchWithSpinner, which comes from
        // DefaultStateViewModel, not from this class.
        launchWithSpinner(block = {
            val response =
                repository.api.getLoanApplicationFeeDetails(amount, durationInDays)

            // The response for this amount and tenor goes to the holder read through
            // loanFeeDetails.
            _loanFeeDetails.value = response


        })
    }
}
