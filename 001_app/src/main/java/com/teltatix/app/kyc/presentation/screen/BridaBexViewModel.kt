/*
 * Holds fee and terms-agreement state for the BridaBex screens as LiveData. Each fetch calls the
 * API service inside executeRoutine and stores the response in its own field. isAgreed is loaded
 * from preferences when the view model is created and written back through setIsAgree. Only the
 * admin and interest fetches toggle isLoading.
 */
package com.teltatix.app.kyc.presentation.screen

import androidx.lifecycle.MutableLiveData
import bridabex.BridaBexApiService
import com.teltatix.app.base.BaseViewModel
import com.teltatix.app.network.model.bridabex.response.AdminFeeData
import com.teltatix.app.network.model.bridabex.response.DataLoanApplicationFeeDetails
import com.teltatix.app.network.model.bridabex.response.InterestFeeData
import com.teltatix.app.stored.PreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BridaBexViewModel @Inject constructor(
    val apiService: BridaBexApiService,
    val preferences: PreferencesManager
) : BaseViewModel(0) {

    /**
     * Holds null until fetchLoanApplicationFeeDetails first completes, because it is created
     * without an initial value.
     */
    val loanFeeDetails = MutableLiveData<DataLoanApplicationFeeDetails>()

    val interestFee = MutableLiveData<InterestFeeData>()

    val adminFee = MutableLiveData<AdminFeeData>()

    val isLoading = MutableLiveData<Boolean>()

    /**
     * Starts as false and is replaced in init by the stored value before any observer can read it.
     */
    val isAgreed = MutableLiveData(false)

    init {
        isAgreed.value = preferences.isTermsAndConditionsChecked()
    }

    fun fetchAdminFee() {
        // Set before the request starts and reset once the request ends, whether it succeeds
        // or throws.
        isLoading.value = true

        executeRoutine {
            try {
                adminFee.value = apiService.service.getAdminFee()
            } finally {
                isLoading.value = false
            }
        }
    }

    fun fetchInterestFee() {
        isLoading.value = true

        executeRoutine {
            try {
                interestFee.value = apiService.service.getInterestFee()
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * amount and tenor are forwarded as given, without parsing. isLoading is left unchanged here.
     */
    fun fetchLoanApplicationFeeDetails(amount: String, tenor: String) {
        executeRoutine {
            loanFeeDetails.value = apiService.service.getLoanApplicationFeeDetails(amount, tenor)
        }
    }

    fun setIsAgree(isChecked: Boolean) {
        executeRoutine {
            // The preference is saved with apply, which writes to disk asynchronously. isAgreed is
            // then updated in memory, so observers see the change without waiting for the write.
            preferences.preferences.edit().putBoolean("is_checked_t_and_c", isChecked).apply()
            isAgreed.value = isChecked
        }
    }
}
