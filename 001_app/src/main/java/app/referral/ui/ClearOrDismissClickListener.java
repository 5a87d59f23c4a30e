/*
 * Handles clicks for four unrelated screens, picking the action by the type code given at
 * construction and casting the target to the class that code expects. Type 0 closes a referral
 * success dialog, 1 clears the supplier location search and reloads provinces, 2 dismisses a
 * showcase through its listener, and any other value opens the available promo screen from loan
 * confirmation. A type paired with the wrong target class fails with ClassCastException at click
 * time.
 */
package app.referral.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.home.supplierlocation.LocationPresenter;
import app.image.Navigator;
import app.showcase.ShowcaseView;
import com.teltatix.app.R;
import com.teltatix.app.home.account.referral.onboarding.ReferralCodeSuccessDialog;
import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity;
import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.LoanConfirmationActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ClearOrDismissClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClearOrDismissClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                final ReferralCodeSuccessDialog dialog = (ReferralCodeSuccessDialog)this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ReferralCodeSuccessDialog.SuccessDialogListener listener = dialog.listener;
                if (listener != null) {
                    // The continue listener runs before the dialog is dismissed; with no listener it
                    // is only dismissed.
                    listener.onContinue();
                }
                dialog.dismiss();
                break;
            }
            case 1: {
                final SupplierLocationActivity activity = (SupplierLocationActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((AppCompatTextView)activity.findViewById(R.id.tv_parent_address)).setText(null);
                // The address text is cleared first, then the view is hidden so the empty row
                // takes no layout space.
                View parentAddress = (AppCompatTextView)activity.findViewById(R.id.tv_parent_address);
                Intrinsics.checkNotNullExpressionValue(parentAddress, "tv_parent_address");
                parentAddress.setVisibility(View.GONE);
                ((AppCompatEditText)activity.findViewById(R.id.et_location)).setText(null);
                // With no presenter the fields are still cleared but no province list is
                // requested; loadProvinces is given null.
                LocationPresenter locationPresenter = activity.getPresenter();
                if (locationPresenter != null) {
                    locationPresenter.loadProvinces(null);
                    break;
                }
                break;
            }
            case 2: {
                final ShowcaseView showcaseView = (ShowcaseView)this.target;
                Intrinsics.checkNotNullParameter(showcaseView, "this$0");
                // getListener is called without a null check, so the showcase must have a listener
                // set before this click.
                showcaseView.getListener().onDismiss();
                break;
            }
            default: {
                final LoanConfirmationActivity activity = (LoanConfirmationActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.trackPayEvent("Viewed Available Promo", "");
                final Navigator.IntentFactory intents = Navigator.Companion.getIntents();
                final String trxNumber = activity.trxNumber;
                // Request code 2020 is what the activity's onActivityResult sees when the promo
                // screen returns.
                activity.startActivityForResult(intents.availablePromoIntent(activity, trxNumber), 2020);
                break;
            }
        }
    }
}
