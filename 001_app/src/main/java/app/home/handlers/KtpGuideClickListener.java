/*
 * Shares one click handler between the dashboard and the two-step KTP photo guide, chosen by the
 * index given at construction. Index 0 shows the dashboard's KYC dialog. Any other index sends a
 * tracking event built from stored preferences, launches the merchant photo verification screen
 * for a result, and then finishes the host activity. The fragment must be of the type its index
 * selects, because each branch casts it.
 */
package app.home.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;
import com.teltatix.app.home.dashboard.DashboardFragment;
import com.teltatix.app.kyc_v2.guide.twoStep.TwoStepFotoKtpGuideFragment;
import com.teltatix.app.network.model.EventTrackerModel;
import prefs.AppPreferences;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class KtpGuideClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Held as a plain Fragment and cast in each branch; a mismatch throws ClassCastException when
     * clicked.
     */
    public final Fragment fragment;

    public KtpGuideClickListener(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0: dashboard fragment, anything else: KTP photo guide fragment
        switch (this.index) {
            case 0:
                DashboardFragment fragment = (DashboardFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dashboard path skips tracking and navigation entirely; only the dialog is
                // shown.
                fragment.showKycDialog();
                return;
            default:
                TwoStepFotoKtpGuideFragment guideFragment = (TwoStepFotoKtpGuideFragment) this.fragment;
                Intrinsics.checkNotNullParameter(guideFragment, "this$0");
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("bridabex_onboarding");
                AppPreferences appPreferences = guideFragment.getPreferences();
                // Stays null when the fragment has no activity, so startActivityForResult is then
                // given a null intent.
                Intent intent = null;
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                String loginMerchantId = appPreferences.getLoginMerchantId();
                // Preferences are read twice, once for the merchant id and once for the GA id;
                // each read throws if preferences were never injected.
                AppPreferences appPreferences2 = guideFragment.getPreferences();
                if (appPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                // The event is tagged "bridabex_onboarding" and carries the login merchant id and
                // GA id from preferences.
                EventTrackerModel eventTrackerModel = new EventTrackerModel("click_start_ktp_photo ", arrayList, "", new EventTrackerModel.Properties(loginMerchantId, null, appPreferences2.getGaId(), null, null, null, null), null, null, null);
                // A missing event tracker throws here, after the event is built but before it is
                // sent or any screen opens.
                AnalyticsTracker analyticsTracker = guideFragment.getEventTracker();
                if (analyticsTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventTracker");
                    throw null;
                }
                // The event is sent before navigation, so it is recorded even if no screen is
                // launched.
                analyticsTracker.track(eventTrackerModel);
                FragmentActivity activity = guideFragment.getActivity();
                // Request code 13 tags this launch in the result callback; the selfie guide
                // listener uses the same code.
                guideFragment.startActivityForResult(activity != null ? new Intent(activity, VerificationPhotoMerchantResultActivity.class) : intent, 13);
                // Finishing the host right after the launch removes the guide screen from the back
                // stack; without an activity, nothing is finished.
                Activity hostActivity = guideFragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }
                return;
        }
    }
}
