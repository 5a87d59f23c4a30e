/*
 * Handles clicks on a Fragment host, where action picks the behaviour. Action 0 confirms and
 * dismisses a WarningDialogWithDoubleButton, and 1 opens the support channel of a
 * CustomerSupportBottomDialog with true and then dismisses it. Any other value starts the photo
 * verification result screen with request code 13 from a selfie-with-KTP guide fragment and
 * finishes its activity.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teltatix.app.custom.dialog.WarningDialogWithDoubleButton;
import com.teltatix.app.home.customersupport.CustomerSupportBottomDialog;
import com.teltatix.app.kyc_v2.guide.FotoSelfieKtpGuideFragment;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelfieKtpGuideClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed Fragment, yet each action casts it to a narrower class; a host that does not match its
     * action fails the cast when clicked.
     */
    public final Fragment host;

    public SelfieKtpGuideClickListener(Fragment fragment, int action) {
        this.action = action;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                WarningDialogWithDoubleButton.confirmAndDismiss((WarningDialogWithDoubleButton) host);
                break;
            }
            case 1: {
                CustomerSupportBottomDialog supportDialog = (CustomerSupportBottomDialog) host;
                Intrinsics.checkNotNullParameter(supportDialog, "this$0");
                // Passes true where ShopFrontGuideClickListener passes false; what the flag
                // selects is decided inside openSupportChannel.
                supportDialog.openSupportChannel(true);
                supportDialog.dismiss();
                break;
            }
            default: {
                FotoSelfieKtpGuideFragment fragment = (FotoSelfieKtpGuideFragment) host;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                // The intent is null if the fragment has no activity; the activity is looked up
                // again before it is finished.
                fragment.startActivityForResult(activity != null ? new Intent(activity, VerificationPhotoMerchantResultActivity.class) : null, 13);
                FragmentActivity currentActivity = fragment.getActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                    break;
                }
                break;
            }
        }
    }
}
