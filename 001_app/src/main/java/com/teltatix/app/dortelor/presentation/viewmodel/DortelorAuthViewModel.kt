package com.teltatix.app.dortelor.presentation.viewmodel

import com.teltatix.app.base.BaseViewModel
import com.teltatix.app.dortelor.domain.auth.DortelorAuthCodeInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DortelorAuthViewModel @Inject constructor(
    private val authCodeInteractor: DortelorAuthCodeInteractor
) : BaseViewModel(0) {

    /**
     * The key must stay equal to the one passed to executeRoutine, otherwise fetched codes never
     * reach this state.
     */
    val authCode by state<String>("auth_code")

    // Runs the fetch through the shared routine: loading and error states are
    // published around the call and the result goes to the "auth_code" state.
    fun getAuthCode() {
        executeRoutine(key = "auth_code") {
            authCodeInteractor.fetchAuthCode()
        }
    }
}
