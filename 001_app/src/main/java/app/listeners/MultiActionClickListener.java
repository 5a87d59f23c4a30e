/*
 * Sends a click to one of four handlers chosen by the constructor's action index, casting the
 * shared target for each case. Action 0 dismisses the submit-recording dialog and runs the
 * secondary action on its static listener. Action 1 tracks an event on the add-to-cart screen and
 * then launches one of two flows through that activity's result launchers. Action 2 opens the
 * manual item screen. Any other value dismisses the benefits dialog and notifies its listener.
 * Cases 2 and default behave like ForwardingClickListener; cases 0 and 1 do not.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.image.Navigator;

import com.teltatix.app.auth.profile.dialog.openapp.DialogSubmitRecording;
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;
import com.teltatix.app.home.merchant_sales.ordering.add_manual_item.AddManualMerchantItemActivity;
import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity;
import com.teltatix.app.stilib.ui.dialog.kyc.BridaBexBenefitsDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

// Shared click listener; the action index selects which screen's handler runs.
public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                DialogSubmitRecording dialog = (DialogSubmitRecording) target;
                dialog.dismiss();
                // This reads the same static listener as the primary-action path, but calls
                // onSecondaryAction. A null listener leaves only the dismissal.
                DialogSubmitRecording.SubmitRecordingListener listener = DialogSubmitRecording.listener;
                if (listener != null) {
                    listener.onSecondaryAction();
                }
                break;
            }
            case 1: {
                AddToCartV2Activity activity = (AddToCartV2Activity) target;
                activity.trackEvent("click_EP_OO", "");
                // The click is tracked before either flow runs. A member who accepted the terms
                // goes to onboarding; anyone else to the tempo-cloud flow at step 2.
                if (activity.getPreferences().isTermsAccepted()) {
                    // The onboarding branch uses getImmediateDisbursedLauncher and the other
                    // branch uses getSupplierChangeLauncher. Each result is delivered to whatever
                    // callback its launcher was registered with.
                    ActivityResultLauncher<Intent> launcher = activity.getImmediateDisbursedLauncher();
                    launcher.launch(Navigator.Companion.getIntents().onBoardIntent(activity));
                } else {
                    activity.getSupplierChangeLauncher().launch(Navigator.Companion.getIntents().tempoCloudIntent(activity, 2));
                }
                break;
            }
            case 2: {
                MerchantAddToCartActivity activity = (MerchantAddToCartActivity) target;
                activity.startActivity(new Intent(activity, AddManualMerchantItemActivity.class));
                break;
            }
            default: {
                // Every action besides 0, 1 and 2 ends up here, so the target must be a
                // BridaBexBenefitsDialog or the cast throws.
                BridaBexBenefitsDialog dialog = (BridaBexBenefitsDialog) target;
                dialog.dismiss();
                BridaBexBenefitsDialog.BenefitsListener listener = dialog.getListener();
                if (listener != null) {
                    listener.onApplyBenefits();
                }
                break;
            }
        }
    }

    public MultiActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
