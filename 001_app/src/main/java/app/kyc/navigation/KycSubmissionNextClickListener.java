/*
 * Handles the next button on KycSubmissionFragment. It logs a tracking action and parses the
 * amount field into a double. It packs that amount, the selected days and supplierId into a
 * KycModel sent as navigation arguments. After navigating, it notifies the fragment's listener if
 * one is set.
 */
package app.kyc.navigation;

import android.view.View;

import app.binding.KycSubmissionFragmentBinding;
import app.format.CurrencyFormatter;

import com.teltatix.app.R;
import com.teltatix.app.stilib.data.model.response.KycModel;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycSubmissionFragment;

import androidx.navigation.NavController;

public final class KycSubmissionNextClickListener implements View.OnClickListener {
    public final KycSubmissionFragment fragment;
    public final KycSubmissionFragmentBinding binding;
    public final NavController navController;

    public KycSubmissionNextClickListener(KycSubmissionFragment kycSubmissionFragment, KycSubmissionFragmentBinding binding, NavController navController) {
        this.fragment = kycSubmissionFragment;
        this.binding = binding;
        this.navController = navController;
    }

    @Override
    public final void onClick(View view) {
        KycSubmissionFragment kycSubmissionFragment = this.fragment;
        KycSubmissionFragmentBinding kycSubmissionFragmentBinding = this.binding;
        NavController navController = this.navController;
        kycSubmissionFragment.getEventTracker().trackAction("click_selanjutnya_limit_supplier_pick ", "");
        // The text passes through CurrencyFormatter.sanitize before parsing. parseDouble accepts
        // plain forms such as 1500 or 1500.5, but text that still reads 1,500 would not parse and
        // leaves amount at 0.0.
        String amountText = CurrencyFormatter.INSTANCE.sanitize(kycSubmissionFragmentBinding.amount.inputFormEditText.getText().toString());
        double amount = 0.0d;
        try {
            amount = Double.parseDouble(amountText);
        } catch (NumberFormatException ignored) {
            // an unparsable amount is submitted as 0
        }
        // Navigation happens before the listener's onNextClicked call.
        navController.navigate(R.id.actionKycSubmissionFragment, new ActionKycSubmissionFragmentArgs(new KycModel(amount, kycSubmissionFragment.getSelectedDays(), kycSubmissionFragment.supplierId)).toBundle());
        KycSubmissionListener kycSubmissionListener = kycSubmissionFragment.getListener();
        // A null listener just skips the callback; the navigation above is unaffected.
        if (kycSubmissionListener != null) {
            kycSubmissionListener.onNextClicked();
        }
    }
}
