package com.teltatix.app.stilib.presentation.screen.pos.otp

import androidx.lifecycle.MutableLiveData
import app.base.DefaultStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import otpdata.NetworkServiceHolder
import otpdata.NetworkServiceHolderImpl
import app.network2.NetworkServiceWrapper
import tempodata.NetworkServiceWrapperImpl

@HiltViewModel
class PosTempoOtpViewModel @Inject constructor(
    repository: NetworkServiceWrapperImpl,
    otpRepository: NetworkServiceHolderImpl,
    ioDispatcher: CoroutineDispatcher
) : DefaultStateViewModel(ioDispatcher) {
    /**
     * The concrete implementations are injected, but only their interface types are exposed.
     */
    val repository: NetworkServiceWrapper = repository
    val otpRepository: NetworkServiceHolder = otpRepository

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
