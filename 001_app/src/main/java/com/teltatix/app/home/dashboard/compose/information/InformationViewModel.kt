package com.teltatix.app.home.dashboard.compose.information

import app.di20.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di18.InformationService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Starts with an empty string list; the injected service is public, so callers can reach it
 * directly.
 */
@HiltViewModel
class InformationViewModel @Inject constructor(
    val repository: InformationService
) : BaseViewModel() {
    // State
    val _state = kotlinx.coroutines.flow.MutableStateFlow<List<String>>(emptyList())
}
