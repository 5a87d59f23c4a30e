/*
 * Receives the result of an FCM registration-token task for HomeActivity. A failed task is logged
 * with its exception and dropped, and a successful one hands its token to the activity's
 * fcmTokenUpdater.
 */
package app.hilt.wiring;

import com.teltatix.app.home.HomeActivity;

import app.fcm.FcmTokenUpdater;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenListener implements OnCompleteListener<String> {
    public final HomeActivity activity;

    @Override
    public final void onComplete(Task<String> task) {
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // Failure returns before fcmTokenUpdater is read, so a missing updater can only throw on
        // success.
        if (!task.isSuccessful()) {
            Timber.e(task.getException(), "Fetching FCM registration token failed");
            return;
        }
        FcmTokenUpdater fcmTokenUpdater = activity.fcmTokenUpdater;
        if (fcmTokenUpdater != null) {
            String token = task.getResult();
            // A null result fails this check with an exception instead of reaching the updater.
            Intrinsics.checkNotNullExpressionValue(token, "it.result");
            fcmTokenUpdater.updateFcmToken(token);
            return;
        }
        // Reached when the lateinit fcmTokenUpdater was never injected: this throws rather than
        // skipping the update.
        Intrinsics.throwUninitializedPropertyAccessException("fcmTokenUpdater");
        throw null;
    }

    public FcmTokenListener(HomeActivity activity) {
        this.activity = activity;
    }
}
