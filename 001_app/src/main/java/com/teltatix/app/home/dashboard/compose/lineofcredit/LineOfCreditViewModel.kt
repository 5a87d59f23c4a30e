package com.teltatix.app.home.dashboard.compose.lineofcredit

import app.di20.BaseViewModel
import app.credit.LineOfCreditMappingFlow
import app.credit.LineOfCreditRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LineOfCreditViewModel @Inject constructor(
    repository : LineOfCreditRepositoryImpl
) : BaseViewModel(){
    /**
     * Built once at construction from the data store's line-of-credit stream and the same
     * repository.
     */
    val lineOfCredit = LineOfCreditMappingFlow(repository.dataStore.observeLineOfCredit(), repository)
}
