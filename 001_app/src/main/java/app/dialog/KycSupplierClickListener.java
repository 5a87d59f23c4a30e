/*
 * Handles clicks whose action picks the host type and behaviour. Action 0 confirms and dismisses a
 * DialogWithImageSingleButton, and 1 only dismisses a CustomerSupportBottomDialog. Action 2 starts
 * the photo verification result screen from a PBB guide fragment and finishes its activity. Any
 * other value resets the supplier search in a SelectSupplierActivity: it hides the clear-search
 * link and the no-results panel, shows the no-supplier-selected panel and empties the name field.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.teltatix.app.R;
import com.teltatix.app.custom.dialog.DialogWithImageSingleButton;
import com.teltatix.app.home.customersupport.CustomerSupportBottomDialog;
import com.teltatix.app.kyc_v2.guide.FotoPBBGuideFragment;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;
import com.teltatix.app.stilib.ui.activity.kyc.supplier.SelectSupplierActivity;

import kotlin.jvm.internal.Intrinsics;

public final class KycSupplierClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Cast per action to one of four classes; a host that does not match its action fails the cast
     * on click.
     */
    public final Object host;

    public KycSupplierClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                DialogWithImageSingleButton.confirmAndDismiss((DialogWithImageSingleButton) host);
                break;
            }
            case 1: {
                CustomerSupportBottomDialog supportDialog = (CustomerSupportBottomDialog) host;
                Intrinsics.checkNotNullParameter(supportDialog, "this$0");
                // Nothing is dialed or opened here, unlike action 1 in KycGuideClickListener; the
                // dialog only closes.
                supportDialog.dismiss();
                break;
            }
            case 2: {
                FotoPBBGuideFragment fragment = (FotoPBBGuideFragment) host;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                // The intent is null when the fragment has no activity; the activity is fetched
                // again before it is finished.
                fragment.startActivityForResult(activity != null ? new Intent(activity, VerificationPhotoMerchantResultActivity.class) : null, 13);
                FragmentActivity currentActivity = fragment.getActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                    break;
                }
                break;
            }
            default: {
                // Every action above 2, and any negative one, lands here.
                SelectSupplierActivity supplierActivity = (SelectSupplierActivity) host;
                Intrinsics.checkNotNullParameter(supplierActivity, "this$0");
                // Clear the search and go back to the empty selection state
                AppCompatTextView clearSearchTextView = (AppCompatTextView) supplierActivity.findViewById(R.id.clearSearchTextView);
                // Each view lookup is null-checked before use, so a layout lacking one of these
                // ids fails with that view's name in the message.
                Intrinsics.checkNotNullExpressionValue(clearSearchTextView, "clearSearchTextView");
                clearSearchTextView.setVisibility(View.GONE);
                View noSupplierSelectedInclude = supplierActivity.findViewById(R.id.noSupplierSelectedInclude);
                Intrinsics.checkNotNullExpressionValue(noSupplierSelectedInclude, "noSupplierSelectedInclude");
                noSupplierSelectedInclude.setVisibility(View.VISIBLE);
                View ll_no_suppliers_found = (LinearLayout) supplierActivity.findViewById(R.id.ll_no_suppliers_found);
                Intrinsics.checkNotNullExpressionValue(ll_no_suppliers_found, "ll_no_suppliers_found");
                ll_no_suppliers_found.setVisibility(View.GONE);
                ((AppCompatEditText) supplierActivity.findViewById(R.id.et_supplier_name)).setText(null);
                break;
            }
        }
    }
}
