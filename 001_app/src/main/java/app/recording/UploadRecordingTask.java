/*
 * Runnable that uploads both recorded clips as multipart parts in one request through the
 * presenter's repository. The request runs on the API helper's default schedulers, and success or
 * failure goes to a callback that wraps the presenter. The subscription is added to the
 * presenter's disposables, so it is disposed together with the presenter's other work.
 */
package app.recording;

import com.teltatix.app.auth.profile.audio.RecordingActivity;

import app.callbacks.NetworkGateway;
import app.callbacks.AwanResponseSuccessCallback2;
import app.callbacks.AwanResponseFailureCallback2;
import app.di20.BaseViewModelActivity;
import functional.ApiCallHelperKt;
import io.reactivex.disposables.Disposable;
import okhttp3.MultipartBody;

import kotlin.jvm.internal.Intrinsics;

public final class UploadRecordingTask implements Runnable {
    public final RecordingActivity activity;
    public final MultipartBody.Part   fileOne;
    public final MultipartBody.Part   fileTwo;

    public UploadRecordingTask(RecordingActivity recordingActivity, MultipartBody.Part fileOne, MultipartBody.Part fileTwo) {
        this.activity = recordingActivity;
        this.fileOne = fileOne;
        this.fileTwo = fileTwo;
    }

    @Override
    public final void run() {
        BaseViewModelActivity baseViewModelActivity = this.activity;
        MultipartBody.Part fileOne = this.fileOne;
        MultipartBody.Part fileTwo = this.fileTwo;
        Intrinsics.checkNotNullParameter(baseViewModelActivity, "this$0");
        Intrinsics.checkNotNullParameter(fileOne, "$multiPartBodyRequestFileOne");
        Intrinsics.checkNotNullParameter(fileTwo, "$multiPartBodyRequestFileTwo");
        // The activity's presenter is cast to RecordingPresenter; when it is null nothing is
        // uploaded and no error is raised.
        RecordingPresenter recordingPresenter = (RecordingPresenter) baseViewModelActivity.getPresenter();
        if (recordingPresenter != null) {
            NetworkGateway networkGateway = recordingPresenter.getRepository();
            AwanResponseCallback awanResponseCallback = new AwanResponseCallback(recordingPresenter);
            // getClass() here only throws if the gateway is null, and it does so before any
            // request is built.
            networkGateway.getClass();
            AwanResponseSuccessCallback2 awanResponseSuccessCallback2 = new AwanResponseSuccessCallback2(awanResponseCallback);
            // Both callback adapters wrap the same response callback, so success and failure both
            // reach the same presenter.
            Disposable disposable = ApiCallHelperKt.subscribeWithCallbacks(ApiCallHelperKt.applyDefaultSchedulers(networkGateway.getService().uploadRecording(fileOne, fileTwo)), awanResponseSuccessCallback2, new AwanResponseFailureCallback2(awanResponseCallback));
            recordingPresenter.getDisposables().add(disposable);
        }
    }
}
