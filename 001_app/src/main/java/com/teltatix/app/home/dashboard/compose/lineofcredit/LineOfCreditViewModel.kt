/*
 * Exposes the stored line of credit as a flow. The data store's observation is wrapped in
 * LineOfCreditMappingFlow together with the repository.
 */
package com.teltatix.app.home.dashboard.compose.lineofcredit

import app.di20.BaseViewModel
import app.credit.LineOfCreditMappingFlow
import app.credit.LineOfCreditRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.teltatix.app.network.model.lineofcredit.LineOfCreditEntity
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class LineOfCreditViewModel @Inject constructor(
    repository : LineOfCreditRepositoryImpl
) : BaseViewModel(){
    /**
     * At runtime this cast checks only the Flow type, because the element type is erased; the
     * suppression silences the generic warning.
     */
    @Suppress("UNCHECKED_CAST")
    val lineOfCredit = LineOfCreditMappingFlow(repository.dataStore.observeLineOfCredit() as Flow<LineOfCreditEntity>, repository)
}
