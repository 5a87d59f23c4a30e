package login.ui;

import android.content.Intent;
import android.view.View;

import app.di.PrefsReader;

import app.feature.callback.ActionCallback;

import app.image.Navigator;

import util.AmountChecks;

import com.teltatix.app.MultipleLoginDialogActivity;
import com.teltatix.app.R;
import com.teltatix.app.RemoteConfigCallback;
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity;
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TermsAndConditionsPrivacyPolicyActivity;

import ix.m_2;

import xz.l_2;

/**
 * Same type split as MultipleLoginClickListener: 0 for MultipleLoginDialogActivity, any other
 * value for TempoCloudSubmissionActivity. A wrong host type fails on the cast.
 */
public final class MultipleLoginActionClickListener implements View.OnClickListener {

    public final int type;

    public final androidx.appcompat.app.c_2 host;

    public MultipleLoginActionClickListener(androidx.appcompat.app.c_2 loginActivity, int type) {
        this.type = type;
        this.host = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MultipleLoginDialogActivity loginActivity = (MultipleLoginDialogActivity) this.host;
                int defaultCode = MultipleLoginDialogActivity.defaultCode;
                m_2.g(loginActivity, "this$0");
                ActionCallback actionCallback = loginActivity.analytics;
                if (actionCallback == null) {
                    m_2.m("analytic");
                    throw null;
                }
                // onRetry is recorded before the store address is checked, so it fires on both
                // paths.
                actionCallback.onRetry();
                PrefsReader prefsReader = loginActivity.remoteConfig;
                if (prefsReader == null) {
                    m_2.m("remoteConfig");
                    throw null;
                }
                // Without a store address the remote config is asked first
                if (l_2.z(prefsReader.storeAddress)) {
                    // remoteConfig is read again at each use and null-checked every time; a null
                    // at any read ends in throw null.
                    PrefsReader prefsReader2 = loginActivity.remoteConfig;
                    if (prefsReader2 != null) {
                        prefsReader2.checkAccess(new RemoteConfigCallback(loginActivity));
                        return;
                    } else {
                        m_2.m("remoteConfig");
                        throw null;
                    }
                }
                PrefsReader prefsReader3 = loginActivity.remoteConfig;
                if (prefsReader3 != null) {
                    // Only reached when l_2.z is false for storeAddress.
                    AmountChecks.openUrl$default(prefsReader3.storeAddress, loginActivity, null, 6);
                    return;
                } else {
                    m_2.m("remoteConfig");
                    throw null;
                }
            default:
                TempoCloudSubmissionActivity activity = (TempoCloudSubmissionActivity) this.host;
                int zero = TempoCloudSubmissionActivity.ZERO;
                m_2.g(activity, "this$0");
                Navigator.IntentFactory intentFactory = Navigator.intents;
                String string = activity.getResources().getString(R.string.privacy_policy);
                intentFactory.getClass();
                Intent intent = new Intent(activity, TermsAndConditionsPrivacyPolicyActivity.class);
                intent.putExtra("TOOLBAR_TITLE", string);
                // Uses the same key the terms link fills with TERMS_AND_CONDITIONS; the title
                // comes from R.string.privacy_policy.
                intent.putExtra("TEMPO_CLOUD_SUBMISSION", "PRIVACY_AND_POLICY");
                activity.startActivity(intent);
                return;
        }
    }
}
