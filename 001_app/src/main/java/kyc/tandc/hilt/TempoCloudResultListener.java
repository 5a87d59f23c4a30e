/*
 * Closes TempoCloudSubmissionActivity when a screen it launched for a result returns.
 */
package kyc.tandc.hilt;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity;

/**
 * Passes a successful onboarding result back to the caller and closes the screen.
 */
public final class TempoCloudResultListener implements ActivityResultCallback<ActivityResult> {
    public final TempoCloudSubmissionActivity activity;

    public TempoCloudResultListener(TempoCloudSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Activity host = this.activity;
        // Only RESULT_OK is forwarded to the caller. Any other code finishes without setResult, so
        // the caller gets the default RESULT_CANCELED.
        if (result.getResultCode() == Activity.RESULT_OK) {
            host.setResult(Activity.RESULT_OK);
            host.finish();
        } else {
            host.finish();
        }
    }
}
