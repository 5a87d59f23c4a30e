/*
 * Declares a Hilt view model for tenor cancellation that keeps an injected network service holder
 * and a String holder for the cancellation reason.
 */
package com.teltatix.app.stilib.presentation.screen.pos.tenor.cancelation

import androidx.lifecycle.MutableLiveData
import app.base.DefaultStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import app.network.NetworkServiceHolder

@HiltViewModel
class TenorCancellationViewModel @Inject constructor(
    val repository: NetworkServiceHolder,
    ioDispatcher: CoroutineDispatcher
) : DefaultStateViewModel(ioDispatcher) {
    private val _cancellationReason = MutableLiveData<String>()
    /**
     * This is the same object as _cancellationReason, so the view can read it and also write it.
     */
    val cancellationReasonView: MutableLiveData<String> = _cancellationReason
}
