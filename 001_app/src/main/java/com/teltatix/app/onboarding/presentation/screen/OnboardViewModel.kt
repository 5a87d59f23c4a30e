package com.teltatix.app.onboarding.presentation.screen

import androidx.lifecycle.MutableLiveData
import app.di20.BaseViewModel
import injection.ReferralRepository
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
    private val repository: ReferralRepository,
    private val preferences: AppPreferences,
    private val sessionStore: InstallReferrerTracker,
    private val locationClient: GeoLocationClient,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher) {

    /**
     * Holds the latest fraud validation response for observers.
     */
    private val _fraudValidationResult =
        MutableLiveData<ValidateFraudResponse>()

    // Use the backing StateFlow and expose it as read-only
    private val _validationState =
        MutableStateFlow<ValidationState?>(null)
    /**
     * Read-only view for collectors. It is null until a validation result is set on
     * _validationState.
     */
    val validationStateFlow =
        _validationState.asStateFlow()
    private val _errorMessage =
        MutableLiveData<String>()
}
