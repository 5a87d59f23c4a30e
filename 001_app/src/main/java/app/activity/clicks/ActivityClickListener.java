/*
 * Routes clicks from several screens through one listener class: the index given at construction
 * picks both the action and the type that target must have, and a mismatch fails with
 * ClassCastException at the cast. Index 0 closes the digital signature screen. Index 1 shows the
 * customer support sheet on the dashboard, but only while the loan-details model's shown flag is
 * false. Any other index treats target as the shop photo guide fragment: it opens the photo result
 * screen and finishes the host activity.
 */
package app.activity.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.teltatix.app.digitalsignature.DigitalSignatureActivity;
import com.teltatix.app.home.customersupport.CustomerSupportBottomDialog;
import com.teltatix.app.home.dashboard.DashboardFragment;
import com.teltatix.app.kyc_v2.guide.FotoYourSelfInFrontShopGuideFragment;
import com.teltatix.app.network.model.lineofcredit.LastLoanDetailsSaverModel;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;

import app.home.handlers.CsBottomSheetDismissAction;

public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public ActivityClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                DigitalSignatureActivity signatureActivity = (DigitalSignatureActivity) this.target;
                signatureActivity.finish();
                return;
            case 1:
                DashboardFragment dashboard = (DashboardFragment) this.target;
                LastLoanDetailsSaverModel lastLoanDetailsSaverModel = dashboard.lastLoanDetails;
                // The flag lives on the dashboard's loan-details model, and it is set right after
                // show. A second tap while the sheet is still open therefore does nothing.
                if (!lastLoanDetailsSaverModel.isCsBottomSheetShown()) {
                    // The dismiss action receives this same model instance, so whatever it changes
                    // is what this check reads on the next tap.
                    CsBottomSheetDismissAction onDismissListener = new CsBottomSheetDismissAction(lastLoanDetailsSaverModel);
                    CustomerSupportBottomDialog customerSupportBottomDialog = new CustomerSupportBottomDialog();
                    customerSupportBottomDialog.source = 1;
                    customerSupportBottomDialog.onDismissListener = onDismissListener;
                    // Showing through the fragment's child manager ties the dialog to the
                    // dashboard fragment instead of the activity, and the tag names it in that
                    // manager.
                    FragmentManager childFragmentManager = dashboard.getChildFragmentManager();
                    customerSupportBottomDialog.show(childFragmentManager, "CustomerSupportBottomDialog");
                    lastLoanDetailsSaverModel.setCsBottomSheetShown(true);
                    return;
                }
                return;
            default:
                FotoYourSelfInFrontShopGuideFragment fragment = (FotoYourSelfInFrontShopGuideFragment) this.target;
                FragmentActivity activity = fragment.getActivity();
                // The intent is built only while the fragment is attached to an activity, and 13
                // is passed as the request code.
                fragment.startActivityForResult(activity != null ? new Intent(activity, VerificationPhotoMerchantResultActivity.class) : null, 13);
                // The activity is read again after starting the new screen, and the host is
                // finished only if the fragment is still attached.
                Activity activity2 = fragment.getActivity();
                if (activity2 == null) {
                    return;
                }
                activity2.finish();
                return;
        }
    }
}
