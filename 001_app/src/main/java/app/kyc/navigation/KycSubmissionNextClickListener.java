package app.kyc.navigation;

import android.view.View;

import app.binding.KycSubmissionFragmentBinding;
import app.util.CurrencyFormatter;

import com.teltatix.app.R;
import com.teltatix.app.stilib.data.model.response.KycModel;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycSubmissionFragment;

import m4.n_2;

/**
 * Builds a KycModel from amount, selected days and supplier, then navigates with it as arguments.
 */
public final class KycSubmissionNextClickListener implements View.OnClickListener {
    public final KycSubmissionFragment fragment;
    public final KycSubmissionFragmentBinding binding;
    public final n_2 navController;

    public KycSubmissionNextClickListener(KycSubmissionFragment kycSubmissionFragment, KycSubmissionFragmentBinding _this, n_2 navController2) {
        this.fragment = kycSubmissionFragment;
        this.binding = _this;
        this.navController = navController2;
    }

    @Override
    public final void onClick(View view) {
        KycSubmissionFragment kycSubmissionFragment = this.fragment;
        KycSubmissionFragmentBinding kycSubmissionFragmentBinding = this.binding;
        n_2 navController2 = this.navController;
        int i = KycSubmissionFragment.$stable;
        kycSubmissionFragment.logEvent("click_selanjutnya_limit_supplier_pick ", "");
        String amount = CurrencyFormatter.toPlainNumber(kycSubmissionFragmentBinding.amount.inputFormEditText.getText().toString());
        double d = 0.0d;
        // If the cleaned text is empty or not a number, parseDouble throws and the amount stays 0.
        try {
            d = Double.parseDouble(amount);
        } catch (NumberFormatException ignored) {
            // an unparsable amount is submitted as 0
        }
        // Navigation happens before the listener's back call.
        navController2.h(R.id.actionKycSubmissionFragment, new KycSubmissionArgs(new KycModel(d, kycSubmissionFragment.selectedDays, kycSubmissionFragment.supplierId)).toBundle());
        // The listener may be null; then nothing more happens after navigating.
        KycSubmissionListener kycSubmissionListener = kycSubmissionFragment.listener;
        if (kycSubmissionListener != null) {
            kycSubmissionListener.onBackPressed2();
        }
    }
}
