/*
 * Handles two confirm buttons chosen by the type code, with a target and a payload whose classes
 * depend on that code. Type 0 submits the referral code typed into an EnterReferralCodeDialog
 * binding through the view model and hands the LiveData result to the dialog's dismiss callback.
 * Any other type confirms a loan: it records three tracking actions, builds OTP and bank account
 * requests, asks the promo repository to send both, and stores the shop name in preferences.
 */
package app.referral.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MutableLiveData;

import app.binding2.EnterReferralCodeBinding;
import app.login.PreferenceUtils;
import app.textwatch.EditTextExtKt;
import com.teltatix.app.R;
import com.teltatix.app.home.account.referral.onboarding.EnterReferralCodeDialog;
import com.teltatix.app.stilib.data.model.request.BankAccountRequest;
import com.teltatix.app.stilib.data.model.request.LoanTransactionSendOtp;
import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.LoanConfirmationActivity;
import kotlin.jvm.internal.Intrinsics;
import promo.ApplyPromoCallback;
import promo.PromoPresenter;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public ConfirmClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                final EnterReferralCodeDialog dialog = (EnterReferralCodeDialog)this.target;
                final EnterReferralCodeBinding binding = (EnterReferralCodeBinding)this.payload;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                final ReferralCodeOnboardViewModel viewModel = dialog.viewModel;
                if (viewModel != null) {
                    // The code is taken as typed, with no trimming or emptiness check here;
                    // UpdateReferralCodeJob receives it together with the LiveData it reports
                    // into.
                    final String referralCode = binding.referralCodeEditText.getText().toString();
                    Intrinsics.checkNotNullParameter(referralCode, "referralCode");
                    final MutableLiveData result = new MutableLiveData<>();
                    viewModel.executeRoutine(true, null, () -> kotlin.Unit.INSTANCE, new UpdateReferralCodeJob(viewModel, referralCode, result));
                    final EnterReferralCodeDialog.DismissCallback submitResultCallback = new EnterReferralCodeDialog.DismissCallback(dialog);
                    // Even if the job sets the value before this observer is attached, LiveData
                    // delivers the latest value once observed, and only while the dialog is at
                    // least started.
                    result.observe(dialog, value -> submitResultCallback.invoke((Boolean) value));
                }
                else {
                    // A null viewModel is treated as an uninitialized lateinit property: the
                    // helper throws UninitializedPropertyAccessException, so the throw after it is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            }
            default: {
                final LoanConfirmationActivity loanConfirmationActivity = (LoanConfirmationActivity)this.target;
                final String shopName = (String)this.payload;
                Intrinsics.checkNotNullParameter(loanConfirmationActivity, "this$0");
                loanConfirmationActivity.getEventTracker().trackAction("click_bayar_dengan_awan_tempo_button", "click");
                loanConfirmationActivity.getEventTracker().trackAction("Click_Confirmation", "click");
                loanConfirmationActivity.getEventTracker().trackAction("click_konfirmasiPinjaman_button", "Confirm Payment Click");
                // The OTP request uses the phone number stored in preferences, not one entered on
                // this screen.
                final LoanTransactionSendOtp otpRequest = new LoanTransactionSendOtp(loanConfirmationActivity.getPreferences().getPhoneNumber());
                // Both bank fields are always read.
                // Whether they are used depends on isBankInputVisible, which the repository
                // receives.
                final BankAccountRequest bankAccountRequest = new BankAccountRequest(EditTextExtKt.textOf((AppCompatEditText) loanConfirmationActivity.findViewById(R.id.et_account_number)),
                        EditTextExtKt.textOf((AppCompatEditText) loanConfirmationActivity.findViewById(R.id.et_bank_name)));
                final PromoPresenter presenter = loanConfirmationActivity.getPresenter();
                if (presenter != null) {
                    final boolean isBankInputVisible = loanConfirmationActivity.isBankInputVisible;
                    // Progress is shown before the request starts; ApplyPromoCallback receives the
                    // presenter, and the returned subscription is added to the presenter's
                    // disposables.
                    presenter.getView().showProgress();
                    presenter.getDisposables().add(presenter.getPromoRepository().sendBankAccountAndOtp(isBankInputVisible, bankAccountRequest, otpRequest, new ApplyPromoCallback(presenter)));
                }
                // The shop name is saved whether or not a presenter exists; a null payload skips
                // the save.
                if (shopName != null) {
                    PreferenceUtils.putPreferenceString(loanConfirmationActivity.getPreferences().getPreferences(), "shopName", shopName);
                }
                break;
            }
        }
    }
}
