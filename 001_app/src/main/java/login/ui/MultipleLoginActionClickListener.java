/*
 * Click handler whose type picks both the host activity and the action. Type 0 treats the host as
 * the multiple-login dialog activity. It records a retry, then either asks the remote config to
 * check access when the CS phone number is blank, or opens that number through an ACTION_VIEW
 * intent. Any other type treats the host as the submission activity and opens the
 * terms-and-privacy screen on its privacy page.
 */
package login.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.di.PrefsReader;

import app.feature.callback.ActionCallback;

import app.image.Navigator;

import com.teltatix.app.MultipleLoginDialogActivity;
import com.teltatix.app.R;
import com.teltatix.app.MultipleLoginDialogActivity.RemoteConfigCallback;
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity;
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TermsAndConditionsPrivacyPolicyActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MultipleLoginActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick and must match the host's class, since each branch casts host
     * without a check.
     */
    public final int type;

    public final androidx.appcompat.app.AppCompatActivity host;

    public MultipleLoginActionClickListener(androidx.appcompat.app.AppCompatActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // A type 0 listener built with any other host throws ClassCastException here.
                MultipleLoginDialogActivity loginActivity = (MultipleLoginDialogActivity) this.host;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                ActionCallback actionCallback = loginActivity.analytic;
                if (actionCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytic");
                    throw null;
                }
                // onRetry is recorded before the CS phone number is checked, so it fires on both
                // paths.
                actionCallback.onRetry();
                PrefsReader remoteConfig = loginActivity.remoteConfig;
                if (remoteConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                    throw null;
                }
                // Without a CS phone number the remote config is asked first
                if (StringsKt.isBlank(remoteConfig.getCsAwantokoPhoneNumber())) {
                    // isBlank treats empty and whitespace-only values alike, so a number made of a
                    // single space also ends up here.
                    PrefsReader configForCheck = loginActivity.remoteConfig;
                    if (configForCheck != null) {
                        // The click ends here without opening anything; what follows depends on
                        // RemoteConfigCallback, which receives the activity.
                        configForCheck.checkAccess(new RemoteConfigCallback(loginActivity));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                        throw null;
                    }
                }
                // The value is read again and passed to Uri.parse unchanged, so the scheme it
                // carries decides which app handles the view intent.
                PrefsReader configForLink = loginActivity.remoteConfig;
                if (configForLink != null) {
                    // Only reached when csAwantokoPhoneNumber is not blank.
                    loginActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(configForLink.getCsAwantokoPhoneNumber())));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                    throw null;
                }
            default:
                TempoCloudSubmissionActivity activity = (TempoCloudSubmissionActivity) this.host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Navigator.IntentFactory intentFactory = Navigator.Companion.getIntents();
                String title = activity.getResources().getString(R.string.privacy_policy);
                intentFactory.getClass();
                // The toolbar title is the localized privacy_policy string, and the submission
                // extra carries PRIVACY_AND_POLICY. That value separates this link from the terms
                // link in MultipleLoginClickListener.
                Intent intent = new Intent(activity, TermsAndConditionsPrivacyPolicyActivity.class);
                intent.putExtra("TOOLBAR_TITLE", title);
                intent.putExtra("TEMPO_CLOUD_SUBMISSION", "PRIVACY_AND_POLICY");
                activity.startActivity(intent);
                return;
        }
    }
}
