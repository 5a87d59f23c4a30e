/*
 * Handles a tap on the terms agreement button. It logs a click_agree_tnc event carrying the
 * merchant and GA ids, stores that the terms were accepted, and then picks the next screen from
 * extras of the launching intent.
 */
package kyc.tandc.hilt;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.analytics3.AnalyticsTracker;
import app.image.Navigator;

import com.teltatix.app.stilib.data.model.response.EventTrackerModel;
import com.teltatix.app.stilib.ui.activity.kyc.regular.onboard.OnboardingKycActivity;
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Records the agreement, then continues to the next KYC step.
 */
public final class AgreeTncClickListener implements View.OnClickListener {
    public final TempoCloudSubmissionActivity activity;

    public AgreeTncClickListener(TempoCloudSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("onliONLINE_ORDER_JOURNEYne_order");
        String merchantId = this.activity.getPreferences().getLoginMerchantId();
        String gaId = this.activity.getPreferences().getGaId();

        EventTrackerModel event = new EventTrackerModel("click_agree_tnc", tags, "", new EventTrackerModel.Properties(merchantId, null, gaId, null, null, null, null), null, null, null);
        AnalyticsTracker tracker = this.activity.eventTracker;
        // eventTracker is a late-initialized field, so reaching this point before injection has
        // filled it throws an UninitializedPropertyAccessException.
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventTracker");
            throw null;
        }

        tracker.trackEvent(event);
        // apply() writes the flag asynchronously, so the navigation below does not wait for
        // storage.
        this.activity.getPreferences().getPrefs().edit().putBoolean("is_checked_t_and_c", true).apply();
        // Tier eligibility takes precedence over KYC_STEP, and the tier screen replaces this one.
        if (this.activity.getIntent().getBooleanExtra("is_eligible_for_kyc_tier", false)) {
            this.activity.startActivity(Navigator.Companion.getIntents().kycTierIntent(this.activity, null));
            this.activity.finish();
        } else {
            int kycStep = this.activity.getIntent().getIntExtra("KYC_STEP", 0);
            // Step 2 opens onboarding through the result launcher and keeps this screen open. Step
            // 4 opens OnboardingKycActivity and closes this screen. Any other step, including the
            // default 0, stays here.
            if (kycStep == 2) {
                ActivityResultLauncher<Intent> launcher = this.activity.activityResultLauncher;

                launcher.launch(Navigator.Companion.getIntents().onBoardIntent(this.activity));
            } else if (kycStep == 4) {
                this.activity.startActivity(new Intent(this.activity, OnboardingKycActivity.class));
                this.activity.finish();
            }

        }
    }
}
