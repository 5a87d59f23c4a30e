package app.kyc.origination;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.base.BaseActivity;
import app.callback.Callbacks;
import app.image.Navigator;
import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity;
import com.teltatix.app.stilib.ui.fragment.kyc.tier.submission.KycTierSubmissionCompleteFragment;

/**
 * One listener serves two hosts. Action 0 expects an BridaBexActivity host, and any other value
 * expects a KycTierSubmissionCompleteFragment. A mismatch fails the cast.
 */
public final class BridaBexActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object host;

    public BridaBexActionClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            BridaBexActivity activity = (BridaBexActivity) this.host;
            // Photo type and step are set before the permission check, so they hold either way.
            activity.getPreferences().setFieldName("ktpPhoto");
            activity.getPreferences().setTypePhoto("2");
            if (activity.hasCameraPermission()) {
                activity.startActivity(Navigator.Companion.getIntents().viewUrlIntent("app.example://belriTo/ktpPhoto"));
            } else {
                activity.requestCameraPermission();
            }
            return;
        }
        KycTierSubmissionCompleteFragment fragment = (KycTierSubmissionCompleteFragment) this.host;
        Callbacks callbacks = fragment.listener;
        // Without callbacks set, the click does nothing. The host's onError closes the tier
        // submission with the loan-sent result, as the update fragment's button does.
        if (callbacks != null) {
            callbacks.onError();
        }
    }
}
