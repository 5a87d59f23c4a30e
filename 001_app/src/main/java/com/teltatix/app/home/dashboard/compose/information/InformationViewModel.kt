package com.teltatix.app.home.dashboard.compose.information

import androidx.lifecycle.LiveData
import app.di20.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di18.InformationFetchCoroutine
import app.di18.InformationService
import com.teltatix.app.network.model.response.PromoMetaBridaBexResponse.PromoMeta
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Starts with an empty promo list; the injected service is public, so callers can reach it
 * directly.
 */
@HiltViewModel
class InformationViewModel @Inject constructor(
    val repository: InformationService
) : BaseViewModel() {
    // State
    val _state = kotlinx.coroutines.flow.MutableStateFlow<List<PromoMeta>>(emptyList())
    val informationList: StateFlow<List<PromoMeta>> get() = _state
    val isLoading: LiveData<Boolean> get() = loadingLiveData

    /** Loads the first five promos; the loading state is shown while the request runs. */
    fun fetchInformationList() = executeRoutine { InformationFetchCoroutine(this).fetchInformationList() }
}
