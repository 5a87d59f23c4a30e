package com.teltatix.app.stilib.presentation.screen.pos.otp

import androidx.lifecycle.MutableLiveData
import app.base.DefaultStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import app.network.NetworkRepository
import app.network.NetworkServiceHolder
import app.network2.NetworkServiceWrapper
import app.network2.ResponseCallback

@HiltViewModel
class PosTempoOtpViewModel @Inject constructor(
    repository: NetworkServiceWrapper,
    otpRepository: NetworkServiceHolder,
    ioDispatcher: CoroutineDispatcher
) : DefaultStateViewModel(ioDispatcher) {
    /**
     * The concrete implementations are injected, but only their interface types are exposed.
     */
    val repository: ResponseCallback = repository
    val otpRepository: NetworkRepository = otpRepository

    /**
     * These are Lazy wrappers, so callers read .value. Mode NONE skips locking, so first access
     * must come from a single thread.
     */
    val countdownTimer = lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<Long>()
    }
    val resendAction = lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<Boolean>()
    }

    val otpValidator = lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<Boolean>()
    }
}
