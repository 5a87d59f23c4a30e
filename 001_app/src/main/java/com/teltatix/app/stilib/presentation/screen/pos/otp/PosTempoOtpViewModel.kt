/*
 * Declares a Hilt view model for an OTP screen that keeps two injected network services, and three
 * LiveData holders for a countdown value, a resend flag and an OTP validity flag.
 */
package com.teltatix.app.stilib.presentation.screen.pos.otp

import androidx.lifecycle.MutableLiveData
import app.base.DefaultStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import app.network.NetworkServiceHolder
import app.network2.NetworkServiceWrapper

@HiltViewModel
class PosTempoOtpViewModel @Inject constructor(
    repository: NetworkServiceWrapper,
    otpRepository: NetworkServiceHolder,
    ioDispatcher: CoroutineDispatcher
) : DefaultStateViewModel(ioDispatcher) {
    /**
     * The OTP routines call the services through these holders.
     */
    val repository: NetworkServiceWrapper = repository
    val otpRepository: NetworkServiceHolder = otpRepository

    /**
     * Each holder here is a Lazy, so readers need .value, and the LiveData is only created on the
     * first read; NONE skips locking, so two threads reading first could each build one.
     */
    val countdownTimer = lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<Long>()
    }
    /**
     * The resend flag is a Boolean holder created on first read.
     */
    val resendAction = lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<Boolean>()
    }

    /**
     * The validity result is a Boolean holder created on first read.
     */
    val otpValidator = lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<Boolean>()
    }
}
