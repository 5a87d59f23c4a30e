/*
 * Submits the referral code typed in the dialog's binding: it starts UpdateReferralCodeJob through
 * the view model and passes the Boolean written to a fresh LiveData to the dialog's close
 * callback, observed with the dialog as lifecycle owner.
 */
package app.referral.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.binding2.EnterReferralCodeBinding;
import com.teltatix.app.home.account.referral.onboarding.EnterReferralCodeDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralSubmitClickListener implements View.OnClickListener {
    public final EnterReferralCodeDialog dialog;
    public final EnterReferralCodeBinding binding;

    public ReferralSubmitClickListener(EnterReferralCodeDialog enterReferralCodeDialog, EnterReferralCodeBinding enterReferralCodeBinding) {
        this.dialog = enterReferralCodeDialog;
        this.binding = enterReferralCodeBinding;
    }

    @Override
    public final void onClick(View view) {
        final EnterReferralCodeDialog dialog = this.dialog;
        final EnterReferralCodeBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        final ReferralCodeOnboardViewModel viewModel = dialog.viewModel;
        if (viewModel != null) {
            // The text is read once at click time; later edits do not affect this submission.
            final String referralCode = binding.referralCodeEditText.getText().toString();
            Intrinsics.checkNotNullParameter(referralCode, "referralCode");
            // A new LiveData per click gives each submission its own observer; repeated clicks add
            // more jobs and observers.
            final MutableLiveData result = new MutableLiveData<>();
            viewModel.executeRoutine(true, null, () -> kotlin.Unit.INSTANCE, new UpdateReferralCodeJob(viewModel, referralCode, result));
            final EnterReferralCodeDialog.DialogCloseCallback dialogCloseCallback = new EnterReferralCodeDialog.DialogCloseCallback(dialog);
            result.observe(dialog, value -> dialogCloseCallback.invoke((Boolean) value));
        }
        else {
            // A null viewModel is reported as an uninitialized property and the helper throws, so
            // the throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
