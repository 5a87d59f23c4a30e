/*
 * Click listener shared by two fragments, where kind picks the branch and the stored fragment is
 * cast to the matching class. One branch only dismisses the dialog. The other launches the photo
 * result screen for a result and then finishes the hosting activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teltatix.app.custom.dialog.WarningDialogWithSingleButton;
import com.teltatix.app.kyc_v2.guide.FotoYourSavingBankFragment;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Must agree with the fragment's actual class, because onClick casts the fragment according to
     * this value and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Fragment fragment;
    public DialogButtonClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 closes the single-button warning dialog, any other kind serves the saving book photo guide
        switch (this.kind) {
            case 0:
                ((WarningDialogWithSingleButton) fragment).dismiss();
                return;
            default:
                FotoYourSavingBankFragment savingBankFragment = (FotoYourSavingBankFragment) fragment;
                FragmentActivity activity = savingBankFragment.getActivity();
                // Uses request code 13. If the fragment has no activity, a null intent is passed
                // instead of building one.
                savingBankFragment.startActivityForResult(activity != null ? new Intent(activity, VerificationPhotoMerchantResultActivity.class) : null, 13);
                // The activity is read again after the launch so it can be finished. If the
                // fragment is detached, finishing is skipped.
                Activity currentActivity = savingBankFragment.getActivity();
                if (currentActivity == null) {
                    return;
                }
                currentActivity.finish();
                return;
        }
    }
}
