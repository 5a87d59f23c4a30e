/*
 * Click handler whose behavior is chosen by an int code; target is cast to match, a location
 * permission pop-up for code 0 and an onboarding activity otherwise. The onboarding path turns off
 * two step flags on the activity's event tracker and records a view event. It then starts the
 * personal-data activity with title, mode and the activity's limit selection as extras.
 */
package app.fragment;

import android.content.Intent;
import android.view.View;

import com.teltatix.app.home.permissions.PopUpLocationPermission;
import com.teltatix.app.stilib.ui.activity.kyc.regular.onboard.OnboardingKycActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.personal.KycBridaBexPersonalDataActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 forwards the location pop-up dismissal to onCloseClicked after dismiss. Any other type opens
 * the KYC personal-data step.
 */
public final class PopUpOnboardingClickListener implements View.OnClickListener {
    /**
     * Must match the class of target, since onClick casts target without checking.
     */
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public PopUpOnboardingClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PopUpLocationPermission popUp = (PopUpLocationPermission) this.target;
                Intrinsics.checkNotNullParameter(popUp, "this$0");
                popUp.dismiss();
                PopUpLocationPermission.PopUpLocationListener popUpLocationListener = popUp.getListener();
                // Without a listener the click only dismisses the pop-up.
                if (popUpLocationListener != null) {
                    popUpLocationListener.onCloseClicked();
                    return;
                }
                return;
            default:
                OnboardingKycActivity activity = (OnboardingKycActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both step flags are cleared before the event is tracked and before navigation.
                activity.getEventTracker().setFirstStepEnabled(false);
                activity.getEventTracker().setSecondStepEnabled(false);
                activity.trackEvent("View first step Data KTP", "Homepage");
                // A Boolean object, so putExtra stores it as a Serializable extra; if it is null,
                // the extra is null.
                Boolean limitSelected = activity.limitSelected;
                Intent intent = new Intent(activity, KycBridaBexPersonalDataActivity.class);
                intent.putExtra("title", "Data Pribadi");
                intent.putExtra("mode", "1");
                intent.putExtra("lastAppWithMinKyc", limitSelected);
                activity.startActivity(intent);
                return;
        }
    }
}
