package com.teltatix.app.auth.presentation.viewmodel

import app.di20.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.hilt.modules4.SendOtpFlowProvider
import register.RegisterInteractor
import app.auth.RegisterOtpInteractor

@HiltViewModel
class RegisterViewModel @Inject constructor(
    registerOtpInteractor: RegisterOtpInteractor
) : BaseViewModel(0) {

    val registerUseCase: RegisterInteractor = registerOtpInteractor

    /**
     * Built on first read without locking, so read it from a single thread only.
     */
    val dependency by lazy(LazyThreadSafetyMode.NONE, SendOtpFlowProvider(this))

}
