/*
 * Runs member injection for the two-step KYC activity the first time its context becomes
 * available, through the activity's component cast to the onboarding entry point.
 */
package app.onboarding3;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.kyc.minimum.OnBoardTwoStepKycActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class OnBoardTwoStepKycContextListener implements OnContextAvailableListener {
    public final HiltOnBoardTwoStepKycBase activity;

    public OnBoardTwoStepKycContextListener(HiltOnBoardTwoStepKycBase hiltOnBoardTwoStepKycBase) {
        this.activity = hiltOnBoardTwoStepKycBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated callback skips the injection.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((OnBoardTwoStepKycEntryPoint) this.activity.generatedComponent()).inject((OnBoardTwoStepKycActivity) UnsafeCasts.unsafeCast(this.activity));
        }
    }
}
