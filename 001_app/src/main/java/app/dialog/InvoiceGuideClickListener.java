/*
 * Handles clicks for two unrelated hosts, with action choosing both the cast and the effect.
 * Action 0 calls ChangeScheduleBottomSheetDialog.cancelDialog. Any other value treats the host as
 * a FotoInvoiceGuideFragment, starts the photo verification result screen with request code 13 and
 * finishes the fragment's activity.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teltatix.app.custom.dialog.ChangeScheduleBottomSheetDialog;
import com.teltatix.app.kyc_v2.guide.FotoInvoiceGuideFragment;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceGuideClickListener implements View.OnClickListener {
    /**
     * Must match the host's class; a mismatched pair fails with ClassCastException only when
     * clicked.
     */
    public final int action;
    public final Fragment host;

    public InvoiceGuideClickListener(Fragment fragment, int action) {
        this.action = action;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ChangeScheduleBottomSheetDialog.cancelDialog((ChangeScheduleBottomSheetDialog) host);
                break;
            }
            default: {
                FotoInvoiceGuideFragment fragment = (FotoInvoiceGuideFragment) host;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                // The intent is null if the fragment has no activity; the activity is fetched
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
