/*
 * Handles three navigation-style clicks chosen by the type code, casting the target to the class
 * that code expects. Type 0 opens the referral code entry dialog from the onboarding activity, 1
 * resets the supplier location search including its cancel label and reloads provinces, and any
 * other type forwards a KYC tier input field's click to its listener.
 */
package app.referral.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import app.home.supplierlocation.LocationPresenter;
import com.teltatix.app.R;
import com.teltatix.app.home.account.referral.onboarding.EnterReferralCodeDialog;
import com.teltatix.app.home.account.referral.onboarding.ReferralCodeOnboardActivity;
import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity;
import com.teltatix.app.stilib.custom.view.edittext.KycTierInputField;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavigationClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Type 0, for instance, needs a ReferralCodeOnboardActivity target; any other class fails
        // the cast on click.
        switch (this.type) {
            case 0: {
                final ReferralCodeOnboardActivity activity = (ReferralCodeOnboardActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final EnterReferralCodeDialog enterReferralCodeDialog = new EnterReferralCodeDialog();
                final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // Each click creates and shows a new dialog under the tag EnterReferralCodeDialog;
                // nothing here checks whether one is already shown.
                enterReferralCodeDialog.show(supportFragmentManager, "EnterReferralCodeDialog");
                break;
            }
            case 1: {
                final SupplierLocationActivity activity = (SupplierLocationActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((AppCompatTextView)activity.findViewById(R.id.tv_parent_address)).setText(null);
                View parentAddress = (AppCompatTextView)activity.findViewById(R.id.tv_parent_address);
                Intrinsics.checkNotNullExpressionValue(parentAddress, "tv_parent_address");
                // The hidden view also takes no layout space.
                parentAddress.setVisibility(View.GONE);
                // Besides the address row, the cancel-search label is hidden too, which the type 1
                // branch of ClearOrDismissClickListener does not do.
                View cancelSearch = (AppCompatTextView)activity.findViewById(R.id.tv_cancel_search);
                Intrinsics.checkNotNullExpressionValue(cancelSearch, "tv_cancel_search");
                cancelSearch.setVisibility(View.GONE);
                ((AppCompatEditText)activity.findViewById(R.id.et_location)).setText(null);
                // With no presenter the views are still reset but no provinces are requested.
                LocationPresenter locationPresenter = activity.getPresenter();
                if (locationPresenter != null) {
                    locationPresenter.loadProvinces(null);
                }
                break;
            }
            default: {
                final KycTierInputField field = (KycTierInputField)this.target;
                Intrinsics.checkNotNullParameter(field, "this$0");
                // A field without a listener ignores the click.
                KycTierInputField.Listener kycInfoListener = field.getListener();
                if (kycInfoListener != null) {
                    kycInfoListener.onClick();
                }
                break;
            }
        }
    }
}
