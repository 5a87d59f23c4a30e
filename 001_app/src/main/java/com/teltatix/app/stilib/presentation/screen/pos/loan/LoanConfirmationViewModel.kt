/*
 * Declares a Hilt view model for loan confirmation that keeps an injected network service holder
 * and a Boolean loading flag; the class defines no calls, so nothing here sets that flag.
 */
package com.teltatix.app.stilib.presentation.screen.pos.loan

import androidx.lifecycle.MutableLiveData
import app.base.DefaultStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import app.network.NetworkServiceHolder

@HiltViewModel
class LoanConfirmationViewModel @Inject constructor(
    var repository: NetworkServiceHolder,
    ioDispatcher : CoroutineDispatcher
) : DefaultStateViewModel(ioDispatcher) {

    private val _loadingStatus = MutableLiveData<Boolean>()
    /**
     * This is the same object as _loadingStatus, and it is typed as mutable, so observers can also
     * write to it.
     */
    val loadingStatus: MutableLiveData<Boolean> = _loadingStatus
}
