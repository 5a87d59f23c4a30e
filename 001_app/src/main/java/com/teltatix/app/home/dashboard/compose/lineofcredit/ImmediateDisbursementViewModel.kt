/*
 * Holds two flags for the immediate-disbursement card, both starting false. It also exposes the
 * injected credit repository through its data-source type.
 */
package com.teltatix.app.home.dashboard.compose.lineofcredit

import app.di20.BaseViewModel
import app.credit.LineOfCreditDataSource
import app.credit.LineOfCreditRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ImmediateDisbursementViewModel @Inject constructor(
    repository : LineOfCreditRepositoryImpl,
    ioDispatcher : CoroutineDispatcher
) : BaseViewModel(ioDispatcher){
    /**
     * The constructor takes the concrete implementation, but this public property is typed as
     * LineOfCreditDataSource, so callers see only that type.
     */
    val repository: LineOfCreditDataSource = repository
    val _isLoading = MutableStateFlow<Boolean>(false)

    /** Set by fetchMinKycDecision; the immediate-disbursement card shows only while it is true. */
    val _minKycEligible = MutableStateFlow(false)
    /**
     * Read-only view of the same flow; writes go through _minKycEligible.
     */
    val isMinKycEligible: StateFlow<Boolean> = _minKycEligible
}
