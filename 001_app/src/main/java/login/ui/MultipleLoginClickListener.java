/*
 * Click handler that uses the same type-and-host scheme as the action listener. Type 0, on the
 * multiple-login dialog activity, records a clear, starts the login activity and closes the dialog
 * activity. Any other type, on the submission activity, opens the terms-and-privacy screen on its
 * terms page.
 */
package login.ui;

import android.content.Intent;
import android.view.View;

import app.feature.callback.ActionCallback;

import app.image.Navigator;

import com.teltatix.app.MultipleLoginDialogActivity;
import com.teltatix.app.R;
import com.teltatix.app.auth.login.LoginActivity;
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity;
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TermsAndConditionsPrivacyPolicyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MultipleLoginClickListener implements View.OnClickListener {

    /**
     * 0 selects the login-restart branch and every other value selects the terms branch; host must
     * be of the class that branch casts to.
     */
    public final int type;

    public final androidx.appcompat.app.AppCompatActivity host;

    public MultipleLoginClickListener(androidx.appcompat.app.AppCompatActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MultipleLoginDialogActivity loginActivity = (MultipleLoginDialogActivity) this.host;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                ActionCallback actionCallback = loginActivity.analytic;
                // A null analytics field ends in throw null, which raises NullPointerException
                // unless the uninitialized-property check throws first.
                if (actionCallback != null) {
                    actionCallback.onClear();
                    // The login activity is started before finish() removes this one, so pressing
                    // back from the login screen does not return here.
                    loginActivity.startActivity(new Intent(loginActivity, LoginActivity.class));
                    loginActivity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("analytic");
                throw null;
            default:
                TempoCloudSubmissionActivity activity = (TempoCloudSubmissionActivity) this.host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Navigator.IntentFactory intentFactory = Navigator.Companion.getIntents();
                String title = activity.getResources().getString(R.string.read_terms_and_conditions);
                intentFactory.getClass();
                // Same target and extra key as the privacy link, but with the
                // read_terms_and_conditions title and the TERMS_AND_CONDITIONS value.
                Intent intent = new Intent(activity, TermsAndConditionsPrivacyPolicyActivity.class);
                intent.putExtra("TOOLBAR_TITLE", title);
                intent.putExtra("TEMPO_CLOUD_SUBMISSION", "TERMS_AND_CONDITIONS");
                activity.startActivity(intent);
                return;
        }
    }
}
