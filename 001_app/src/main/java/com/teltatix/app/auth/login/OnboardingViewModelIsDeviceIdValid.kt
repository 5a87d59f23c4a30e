/*
 * isDeviceIdValid awaits the API's fraud validation of the stored device id and writes the
 * response's data into the given LiveData.
 */
package com.teltatix.app.auth.login

import androidx.lifecycle.MutableLiveData

import com.teltatix.app.network.model.response.ValidateFraudResponse

private class OnboardingViewModelIsDeviceIdValid(
    private val viewModel: OnboardingViewModel,
    private val nonZeroDeviceId: String,
    private val liveData: MutableLiveData<ValidateFraudResponse>,
) {
    suspend fun isDeviceIdValid() {
        val result = viewModel.repository.apiService.validateDeviceIdCoroutine(nonZeroDeviceId).await()
        // Assigning value directly requires the calling coroutine to run on the main thread.
        liveData.value = result.data
    }
}
