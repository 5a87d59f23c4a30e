/*
 * Declares a Hilt view model for tenor selection that keeps a network service holder and three
 * LiveData holders: the handshake transaction, the submission config response and a submitting
 * flag. Each public property is the same object as its private field, typed as mutable.
 */
package com.teltatix.app.stilib.presentation.screen.pos.tenor.selection

import androidx.lifecycle.MutableLiveData
import app.base.DefaultStateViewModel
import com.teltatix.app.stilib.data.model.response.HandShakeTransactionResponse
import com.teltatix.app.stilib.data.model.response.SubmissionConfigResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network.NetworkServiceHolder

/**
 * Only the service holder is injected; the parent is built with its no-argument constructor,
 * unlike the other view models here, which pass an IO dispatcher.
 */
@HiltViewModel
class TenorSelectionViewModel @Inject constructor(
    var repository: NetworkServiceHolder
) : DefaultStateViewModel() {

    private val _handshakeTransaction = MutableLiveData<HandShakeTransactionResponse.HandShakeTransaction>()
    /**
     * It holds the nested HandShakeTransaction, not the whole response.
     */
    val handshakeTransactionView: MutableLiveData<HandShakeTransactionResponse.HandShakeTransaction> = _handshakeTransaction

    private val _submissionConfig = MutableLiveData<SubmissionConfigResponse>()
    val submissionConfigView: MutableLiveData<SubmissionConfigResponse> = _submissionConfig

    /**
     * A Boolean that marks a submission in progress.
     */
    private val _submitting = MutableLiveData<Boolean>()
    val submittingView: MutableLiveData<Boolean> = _submitting
}
