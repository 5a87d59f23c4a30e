/*
 * Holds onboarding state for the UI: a loading flag from the base class, a fraud validation
 * response, a nullable validation flag and a device id. The injected referral, preference, install
 * referrer and location collaborators are kept as public fields.
 */
package com.teltatix.app.onboarding.presentation.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di20.BaseViewModel
import app.injection.ReferralRepository
import app.referrer.InstallReferrerTracker
import kotlinx.coroutines.CoroutineDispatcher
import com.teltatix.app.geolocation.data.repo.geolocation.GeoLocationClient
import com.teltatix.app.network.model.response.ValidateFraudResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import prefs.AppPreferences

@HiltViewModel
class OnboardViewModel @Inject constructor(
    val repository: ReferralRepository,
    val preferences: AppPreferences,
    val installReferrerTracker: InstallReferrerTracker,
    val locationClient: GeoLocationClient,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher) {

    private val _fraudValidationResult =
        MutableLiveData<ValidateFraudResponse>()

    // Use the backing StateFlow and expose it as read-only
    private val _validationState =
        MutableStateFlow<Boolean?>(null)
    /**
     * Starts at null, so collectors can tell that no value has been set yet, as distinct from true
     * or false.
     */
    val validationStateFlow =
        _validationState.asStateFlow()
    private val _deviceId =
        MutableLiveData<String>()

    /**
     * Comes from BaseViewModel, which receives the injected dispatcher.
     */
    val isLoading get() = loadingLiveData
    val fraudValidationResult: LiveData<ValidateFraudResponse> get() = _fraudValidationResult
    val validationState get() = _validationState
    val deviceId get() = _deviceId
}
