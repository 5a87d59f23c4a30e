/*
 * Click handler with three paths chosen by an int code, each casting target to a different screen.
 * Code 0 handles the location pop-up's allow button: it builds a click_activate_location analytics
 * event from the merchant id and the getGaId value in preferences. It then tracks the event,
 * dismisses and notifies the listener. Code 1 opens the loan limit change screen as a draft from
 * onboarding, and any other code launches a supplier picker through the KYC submission fragment's
 * result launcher.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.teltatix.app.home.permissions.PopUpLocationPermission;
import com.teltatix.app.network.model.EventTrackerModel;
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.ChangeLoanLimitActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.onboard.OnboardingKycActivity;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycSubmissionFragment;

import analytics.AnalyticsTracker;

import app.image.Navigator;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

import java.util.ArrayList;

public final class PopUpPermissionClickListener implements View.OnClickListener {
    /**
     * Must match the class of target; onClick casts target without checking.
     */
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public PopUpPermissionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PopUpLocationPermission popUp = (PopUpLocationPermission) this.target;
                Intrinsics.checkNotNullParameter(popUp, "this$0");
                // Passed empty, so the event carries no list entries.
                ArrayList<String> properties = new ArrayList<>();
                AppPreferences appPreferences = popUp.getPreferences();
                // A null preferences or event tracker is treated as unset: the Kotlin runtime
                // throws UninitializedPropertyAccessException naming that property, and no event
                // is sent.
                if (appPreferences != null) {
                    String merchantId = appPreferences.getLoginMerchantId();
                    // Preferences are fetched a second time for the getGaId value and checked
                    // again on their own.
                    AppPreferences appPreferences2 = popUp.getPreferences();
                    if (appPreferences2 != null) {
                        // Only the merchant id and the getGaId value are filled in the properties;
                        // the other property slots and the last three event arguments are null,
                        // and the third argument is an empty string.
                        EventTrackerModel trackerModel = new EventTrackerModel("click_activate_location", properties, "", new EventTrackerModel.Properties(merchantId, null, appPreferences2.getGaId(), null, null, null, null), null, null, null);
                        AnalyticsTracker analyticsTracker = popUp.getEventTracker();
                        if (analyticsTracker != null) {
                            // Tracking runs before dismiss and the listener callback, so the event is
                            // recorded before the pop-up's own handling starts.
                            analyticsTracker.track(trackerModel);
                            popUp.dismiss();
                            PopUpLocationPermission.PopUpLocationListener popUpLocationListener = popUp.getListener();
                            if (popUpLocationListener != null) {
                                popUpLocationListener.onAllowClicked();
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("eventTracker");
                        // throwUninitializedPropertyAccessException always throws, so throw null
                        // only marks the end of the branch.
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            case 1:
                OnboardingKycActivity activity = (OnboardingKycActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The event is tracked before the next screen starts.
                activity.trackEvent("View third step Ajukan Limit", "Supplier BridaBex page");
                Intent intent = new Intent(activity, ChangeLoanLimitActivity.class);
                // The loan limit screen receives the status extra DRAFT.
                intent.putExtra("status", "DRAFT");
                activity.startActivity(intent);
                return;
            default:
                KycSubmissionFragment submissionFragment = (KycSubmissionFragment) this.target;
                Intrinsics.checkNotNullParameter(submissionFragment, "this$0");
                // The picker's result goes back through the fragment's registered launcher.
                ActivityResultLauncher<Intent> launcher = submissionFragment.getPickerLauncher();
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this path needs an attached fragment.
                Context context = submissionFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Both Double arguments are 0.0, and the string argument is MINI_MUN_KYC.
                launcher.launch(Navigator.Companion.getIntents().selectSupplierIntent(context, "MINI_MUN_KYC", Double.valueOf(0.0d), Double.valueOf(0.0d)));
                return;
        }
    }
}
