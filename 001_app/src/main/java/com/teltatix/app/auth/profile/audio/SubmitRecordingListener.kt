/*
 * Handles the two buttons of the submit-recording dialog for RecordingActivity. The primary action
 * shows loading and registers the request through the presenter's requestSender; the presenter
 * keeps the returned disposable. The secondary action recreates the activity, and its onCreate
 * deletes the recording directory. If the request or presenter is null, the primary action does
 * nothing.
 */
package com.teltatix.app.auth.profile.audio

import com.teltatix.app.auth.profile.dialog.openapp.DialogSubmitRecording
import com.teltatix.app.network.model.request.RegisterRequest
import app.recording.RegisterMerchantCallback

class SubmitRecordingListener(val request: RegisterRequest?,
                              val activity: RecordingActivity):
    DialogSubmitRecording.SubmitRecordingListener{
    override fun onPrimaryAction() {
        request?.let { request ->
            activity.presenter?.let { presenter ->
                presenter.view.showLoading()
                val disposable = presenter.requestSender.register(
                    request,
                    RegisterMerchantCallback(presenter)
                )
                presenter.disposables.add(disposable)
            }
        }
    }

    override fun onSecondaryAction() {
        activity.recreate()
    }
}
