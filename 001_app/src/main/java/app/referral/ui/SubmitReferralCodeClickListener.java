/*
 * On click, shows the view model's spinner, checks remote config access with a handler that writes
 * a String into a fresh LiveData, and passes that String to WhatsAppMessageHandler while the
 * activity's lifecycle allows delivery.
 */
package app.referral.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.teltatix.app.home.account.referral.onboarding.ReferralCodeOnboardActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitReferralCodeClickListener implements View.OnClickListener {
    public final ReferralCodeOnboardActivity activity;

    public SubmitReferralCodeClickListener(ReferralCodeOnboardActivity referralCodeOnboardActivity) {
        this.activity = referralCodeOnboardActivity;
    }

    @Override
    public final void onClick(View view) {
        final ReferralCodeOnboardActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final ReferralCodeOnboardViewModel viewModel = activity.viewModel;
        if (viewModel != null) {
            final MutableLiveData result = new MutableLiveData<>();
            // The spinner turns on before the access check starts; nothing in this listener turns
            // it off.
            viewModel.getSpinnerVisible().setValue(Boolean.TRUE);
            viewModel.getRemoteConfig().checkAccess(new ReferralCodeLoadedHandler(viewModel, result));
            final WhatsAppMessageHandler whatsAppMessageHandler = new WhatsAppMessageHandler(activity);
            result.observe(activity, value -> whatsAppMessageHandler.invoke((String) value));
        }
        else {
            // A null viewModel throws as an uninitialized lateinit property.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
