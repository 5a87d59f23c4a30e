/*
 * Handles clicks for five host classes, with action fixing both the cast and the effect. Action 0
 * confirms and dismisses a DialogWithImage, and 1 dials a fixed support number from a
 * CustomerSupportBottomDialog and closes it. Action 2 starts the photo verification result screen
 * from an NPWP guide fragment and finishes its activity, 3 finishes a SelectSupplierActivity, and
 * any other value finishes a WebActivity. Action and host are set once at construction and must
 * agree.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.teltatix.app.custom.dialog.DialogWithImage;
import com.teltatix.app.home.customersupport.CustomerSupportBottomDialog;
import com.teltatix.app.kyc_v2.guide.FotoNpwpGuideFragment;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;
import com.teltatix.app.stilib.ui.activity.kyc.supplier.SelectSupplierActivity;
import com.teltatix.app.web.WebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class KycGuideClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed Object because each action expects a different class; a wrong pairing surfaces as
     * ClassCastException at click time.
     */
    public final Object host;

    public KycGuideClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                DialogWithImage.confirmAndDismiss((DialogWithImage) host);
                break;
            }
            case 1: {
                CustomerSupportBottomDialog supportDialog = (CustomerSupportBottomDialog) host;
                Intrinsics.checkNotNullParameter(supportDialog, "this$0");
                links.LinksKt.dial("+62 080000000000", supportDialog.getContext());
                // Dismissed after dial is called, since dial uses this dialog's context.
                supportDialog.dismiss();
                break;
            }
            case 2: {
                FotoNpwpGuideFragment fragment = (FotoNpwpGuideFragment) host;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                fragment.startActivityForResult(activity != null ? new Intent(activity, VerificationPhotoMerchantResultActivity.class) : null, 13);
                FragmentActivity currentActivity = fragment.getActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                    break;
                }
                break;
            }
            case 3: {
                SelectSupplierActivity supplierActivity = (SelectSupplierActivity) host;
                Intrinsics.checkNotNullParameter(supplierActivity, "this$0");
                supplierActivity.finish();
                break;
            }
            default: {
                // Reached by every action outside 0 to 3, negative values included, so any other
                // code finishes a WebActivity or fails the cast.
                WebActivity webActivity = (WebActivity) host;
                Intrinsics.checkNotNullParameter(webActivity, "this$0");
                webActivity.finish();
                break;
            }
        }
    }
}
