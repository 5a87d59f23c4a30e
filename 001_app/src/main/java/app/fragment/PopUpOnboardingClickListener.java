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
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public PopUpOnboardingClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PopUpLocationPermission this$0 = (PopUpLocationPermission) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                PopUpLocationPermission.PopUpLocationListener popUpLocationListener = this$0.getListener();
                if (popUpLocationListener != null) {
                    popUpLocationListener.onCloseClicked();
                    return;
                }
                return;
            default:
                OnboardingKycActivity this$02 = (OnboardingKycActivity) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Both step flags are cleared before the first step is tracked.
                this$02.getEventTracker().setFirstStepEnabled(false);
                this$02.getEventTracker().setSecondStepEnabled(false);
                this$02.trackEvent("View first step Data KTP", "Homepage");
                Boolean limitSelected = this$02.limitSelected;
                Intent intent = new Intent(this$02, KycBridaBexPersonalDataActivity.class);
                intent.putExtra("title", "Data Pribadi");
                intent.putExtra("mode", "1");
                // limitSelected is a Boolean object and may be null. It is stored as a
                // Serializable extra, not a primitive boolean.
                intent.putExtra("lastAppWithMinKyc", limitSelected);
                this$02.startActivity(intent);
                return;
        }
    }
}
