package app.recording;

import com.teltatix.app.auth.profile.audio.RecordingActivity;

import app.callbacks.NetworkGateway;
import app.callbacks.AwanResponseSuccessCallback2;
import app.callbacks.AwanResponseFailureCallback2;
import app.di20.BaseViewModelActivity;
import functional.ApiCallHelper

import kotlin.jvm.internal.Intrinsics;

/**
 * Uploads both recording parts in one request through the presenter's gateway.
 */
public final class UploadRecordingTask implements Runnable {
    public final RecordingActivity activity;
    public final l00.u_2.c_2   fileOne;
    public final l00.u_2.c_2   fileTwo;

    public UploadRecordingTask(RecordingActivity recordingActivity, l00.u_2.c_2 fileOne, l00.u_2.c_2 fileTwo) {
        this.activity = recordingActivity;
        this.fileOne = fileOne;
        this.fileTwo = fileTwo;
    }

    @Override
    public final void run() {
        BaseViewModelActivity baseViewModelActivity = this.activity;
        l00.u_2.c_2 fileOne = this.fileOne;
        l00.u_2.c_2 fileTwo = this.fileTwo;
        int defaultValue = RecordingActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(baseViewModelActivity, "this$0");
        Intrinsics.checkNotNullParameter(fileOne, "$multiPartBodyRequestFileOne");
        Intrinsics.checkNotNullParameter(fileTwo, "$multiPartBodyRequestFileTwo");
        RecordingPresenter recordingPresenter = (RecordingPresenter) baseViewModelActivity.presenter;
        // Without a presenter nothing is sent.
        if (recordingPresenter != null) {
            NetworkGateway networkGateway = recordingPresenter.preferences;
            AwanResponseCallback awanResponseCallback = new AwanResponseCallback(recordingPresenter);
            // getClass() serves only to throw early if the gateway is null.
            networkGateway.getClass();
            // Success and failure both report to the same AwanResponseCallback.
            AwanResponseSuccessCallback2 awanResponseSuccessCallback2 = new AwanResponseSuccessCallback2(awanResponseCallback);
            zv.b_2 disposable = ApiCallHelper.subscribe(ApiCallHelper.applySchedulers(networkGateway.service.uploadRecording(fileOne, fileTwo)), awanResponseSuccessCallback2, new AwanResponseFailureCallback2(awanResponseCallback));
            // The disposable is kept so the upload is disposed together with the presenter's other
            // subscriptions.
            recordingPresenter.disposables.a(disposable);
        }
    }
}
